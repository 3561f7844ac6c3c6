/*
 * Shows the account detail layout as a plain AppCompat screen, with no presenter or view wiring.
 */
package com.galtanor.business.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galtanor.business.R;

public class MineAccountDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_account_detail);


    }

}
