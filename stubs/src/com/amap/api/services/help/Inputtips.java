// Stand-in for AMap search's com.amap.api.services.help.Inputtips (the vendor's map service can't be had here): keyword tips answered from the place list in core.Places.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread with code 1000 and the places of the city (any city when it is
     * empty) matching the keyword.
     *
     * @throws AMapException when the keyword is empty: no request is made
     */
    public void requestInputtips(final String keyword, final String city) throws AMapException {
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new AMapException("empty keyword");
        }
        final InputtipsListener l = listener;
        Places.deliver(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                List<Tip> tips = new ArrayList<>();
                for (Places.Place p : Places.byKeyword(keyword, city)) {
                    tips.add(new Tip(p));
                }
                l.onGetInputtips(tips, Places.SUCCESS);
            }
        });
    }
}
