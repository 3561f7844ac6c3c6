/*
 * Shows the withdrawal detail layout only, extending AppCompatActivity directly with no presenter
 * or data binding.
 */
package com.galtanor.business.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galtanor.business.R;

/**
 * 提现明细
 */
public class WithDrawDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_detail);
    }
}
