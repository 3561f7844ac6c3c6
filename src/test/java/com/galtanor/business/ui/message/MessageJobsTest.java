package com.galtanor.business.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.message.activity.CommonMessageActivity;
import com.galtanor.business.ui.message.activity.MineMessageActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** I1 the message centre, I2 one kind of message. */
public class MessageJobsTest extends BackendTest {

    private String get(String path) throws Exception {
        try (InputStream in = new URL(backend.url() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private String unread() throws Exception {
        return get("informationStatistics.action?token=seed-token-13800000000&userid=13800000000");
    }

    private static boolean shows(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString());
    }

    private MineMessageActivity messageCentre() throws Exception {
        HomeFragmentActivity home = login();
        tap(home, R.id.iv_message);
        return next(home, MineMessageActivity.class);
    }

    /** I1: the message centre shows each kind's unread count from the backend; 全部已读 marks them all read. */
    @Test
    public void messageCentreCountsAndMarksAllRead() throws Exception {
        final MineMessageActivity centre = messageCentre();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(centre, R.id.tv_system_new, "1") && shows(centre, R.id.tv_inter_new, "1")
                        && shows(centre, R.id.tv_order_new, "3");
            }
        });

        ((ViewGroup) centre.findViewById(R.id.easeTitle)).getChildAt(2).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return centre.findViewById(R.id.tv_system_new).getVisibility() == View.GONE
                        && centre.findViewById(R.id.tv_inter_new).getVisibility() == View.GONE
                        && centre.findViewById(R.id.tv_order_new).getVisibility() == View.GONE;
            }
        });
        String counts = unread();
        assertTrue(counts, counts.contains("\"unreadSystem\":0") && counts.contains("\"unreadInteract\":0")
                && counts.contains("\"unreadOrder\":0"));
    }
}
