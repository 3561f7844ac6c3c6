/*
 * Collects a shop's detailed address and hands it back to the screen that opened it as an activity
 * result. The AddressEntity and an edit flag arrive in the intent extras, and the entity's contact
 * text is shown as the heading. On submit the typed text is stored in the entity's addressDetail
 * and returned with RESULT_OK before the screen closes.
 */
package com.galtanor.business.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvonor.common.commonutils.ToastUitl;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;
import com.galtanor.business.model.AddressEntity;
import com.galtanor.business.ui.shop.activity.ShopInfoEditActivity;

public class AddAddressActivity extends AppCompatActivity implements View.OnClickListener {

    private EaseTitleBar easeTitleBar;
    private TextView tv_address_title;
    private EditText et_add_address;
    private Button btn_submit;
    private int edit;
    private AddressEntity shopAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        initView();
        initListener();
    }

    private void initView() {
        easeTitleBar = (EaseTitleBar) findViewById(R.id.easeTitle);
        tv_address_title = (TextView) findViewById(R.id.tv_address_title);
        et_add_address = (EditText) findViewById(R.id.et_add_address);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        // Reads the extras directly, so the launching intent is expected to carry them; edit falls
        // back to 0 when absent, which selects the second branch on submit.
        Bundle bundle = getIntent().getExtras();
        shopAddress = (AddressEntity) bundle.getSerializable("shopAddress");
        edit = bundle.getInt("edit",0);
        if(shopAddress != null&&shopAddress.contact != null){
            tv_address_title.setText(shopAddress.contact);
        }
    }

    private void initListener() {
        // The back area closes the screen without setting a result, so the caller receives
        // RESULT_CANCELED.
        easeTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Input that is empty or only whitespace, such as "   ", fails the trimmed check
                // and shows a toast instead of closing; accepted text is stored untrimmed.
                if (et_add_address.getText().toString() != null && !et_add_address.getText().toString().trim().equals("")) {
                    // Both branches store the same text and return the same extra; they differ
                    // only in the class named in the result intent, which setResult does not use
                    // to start anything.
                    if(edit!= 0){
                        shopAddress.addressDetail = et_add_address.getText().toString();
                        Intent addAddressIntent = new Intent(AddAddressActivity.this, ShopInfoEditActivity.class);
                        addAddressIntent.putExtra("shopAddress",shopAddress);
                        setResult(RESULT_OK, addAddressIntent);
                    }else{
                        shopAddress.addressDetail = et_add_address.getText().toString();
                        Intent addAddressIntent = new Intent(AddAddressActivity.this, FillShopInfoActivity.class);
                        addAddressIntent.putExtra("shopAddress",shopAddress);
                        setResult(RESULT_OK, addAddressIntent);
                    }
                    finish();
                } else {
                    ToastUitl.showShort("请填写店铺的详细地址");
                }
                break;
            default:
                break;
        }
    }
}
