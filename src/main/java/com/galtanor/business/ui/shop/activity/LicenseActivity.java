/*
 * Shows one image full-screen. It loads the picture at the URL passed in the "licenseurl" extra
 * into the image view, and the title bar's left button closes the screen.
 */
package com.galtanor.business.ui.shop.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.calvonor.common.commonutils.ImageLoaderUtils;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class LicenseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);

        ImageView ivLicense = (ImageView) findViewById(R.id.iv_license);

        EaseTitleBar easeTitleBar = (EaseTitleBar)findViewById(R.id.easeTitle);

        easeTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extras bundle must be present. A missing key falls back to an empty string, which
        // still passes the null check and is handed to the image loader.
        String licenseUrl = getIntent().getExtras().getString("licenseurl", "");
        if (licenseUrl != null) {
            ImageLoaderUtils.display(this, ivLicense, licenseUrl);
        }
    }
}
