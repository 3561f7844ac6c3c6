/*
 * Edits a goods description: the text from the "goods_des" extra is shown for editing, the title
 * bar's right button returns a non-empty text under the same key with RESULT_OK, and the left
 * button closes without a result.
 */
package com.galtanor.business.ui.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calvonor.common.commonutils.ToastUitl;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class GoodsDescribeActivity extends AppCompatActivity {

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_describe);
        EaseTitleBar easeTitleBar = (EaseTitleBar) findViewById(R.id.easeTitle);
        editText = (EditText) findViewById(R.id.et_goods_describe);

        // The starting intent must carry extras; a missing key gives the empty string, which
        // leaves the field blank.
        String goodsDes = getIntent().getExtras().getString("goods_des", "");
        if (goodsDes != null && !"".equals(goodsDes))
            editText.setText(goodsDes);


        easeTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        easeTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is refused with a toast and the screen stays open.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUitl.showShort("请输入商品的描述信息");
                } else {
                    Intent intent = new Intent(GoodsDescribeActivity.this, AddGoodsActivity.class);
                    intent.putExtra("goods_des", editText.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }
}
