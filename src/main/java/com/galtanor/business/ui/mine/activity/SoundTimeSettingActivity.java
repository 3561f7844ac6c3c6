/*
 * Lets the user turn sound alerts on or off and set a silent period with start and end times,
 * saving everything through SpUtils. Each switch listener writes its preference at once. Each time
 * row opens an hour/minute dialog, and its callback puts the picked time into a text view and then
 * saves both shown times. initView wires every listener before initData restores the saved state,
 * so the restoring setChecked calls run those listeners and write the same values back.
 */
package com.galtanor.business.ui.mine.activity;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.SpUtils;
import com.calvonor.common.view.SelectHourMinuteDialog;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivitySoundSettingBinding;

/**
 * 声音与免打扰设置
 */
public class SoundTimeSettingActivity extends BaseActivity {

    private ActivitySoundSettingBinding soundSettingBinding;
    private Context mContext;
    /**
     * Read once in initData; later switch changes write the preferences but do not update these
     * fields.
     */
    private boolean isSoundAlert;
    private boolean isSetSlilent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mContext=this;
        soundSettingBinding= (ActivitySoundSettingBinding) mViewDataBinding;
        soundSettingBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checking shows the time rows and saves "setSilent" as true with the times now shown;
        // unchecking hides them and saves false but leaves the stored times alone.
        soundSettingBinding.sbSwitchTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    setSilentTimeVisble();
                }else{
                    setSilentTimeGone();
                }
            }
        });

        // Each change writes "setSoundAlert" straight away, with no check against the old value.
        soundSettingBinding.sbSwitchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    storeSoundAlert();
                }else{
                    resetSoundAlert();
                }
            }
        });

        soundSettingBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectHourMinuteDialog selectHourMinuteDialog=new SelectHourMinuteDialog(mContext, 2);
                selectHourMinuteDialog.setSelectHourListener(new SelectHourMinuteDialog.SelectHourListener() {
                    @Override
                    public void selectHourCallback(String hourValue,String minuteValue) {
                        // Hour and minute are joined as text with no padding or parsing, so "22"
                        // and "30" give "22:30". storeSilentTime then saves the start and end
                        // together.
                        soundSettingBinding.tvSilentTimeStart.setText(hourValue+":"+minuteValue);
                        storeSilentTime();
                    }
                });
                selectHourMinuteDialog.show();
            }
        });
        soundSettingBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectHourMinuteDialog selectHourMinuteDialog=new SelectHourMinuteDialog(mContext, 0);
                selectHourMinuteDialog.setSelectHourListener(new SelectHourMinuteDialog.SelectHourListener() {
                    @Override
                    public void selectHourCallback(String hourValue,String minuteValue) {
                        soundSettingBinding.tvSilentTimeEnd.setText(hourValue+":"+minuteValue);
                        storeSilentTime();
                    }
                });
                selectHourMinuteDialog.show();
            }
        });
        initData();
    }

    private void initData() {
        // A missing key reads as sound on and silent off. "setSilent" is read and written only
        // through the Ext methods and "setSoundAlert" only through the plain ones, so each key
        // must keep its matching pair.
        isSoundAlert=SpUtils.getBoolean("setSoundAlert",true);
        isSetSlilent=SpUtils.getBooleanExt("setSilent",false);
        if(!isSoundAlert
                ){
            // Only the saved false case is applied; when true, the switch keeps the state it got
            // from the layout. setChecked(false) fires the listener, which saves false again.
            soundSettingBinding.sbSwitchSound.setChecked(isSoundAlert);
        }
        if(isSetSlilent){
            // Saved times are shown as stored text and are not parsed or checked. They are set
            // before the switch, whose listener saves the shown times again.
            soundSettingBinding.tvSilentTimeStart.setText(SpUtils.getString("createtime"));
            soundSettingBinding.tvSilentTimeEnd.setText(SpUtils.getString("endtime"));
            soundSettingBinding.sbSwitchTime.setChecked(isSetSlilent);
            setSilentTimeVisble();
        }

    }

    /**
     * 显示时间
     */
    private void setSilentTimeVisble() {
        soundSettingBinding.llTimeStart.setVisibility(View.VISIBLE);
        soundSettingBinding.llTimeEnd.setVisibility(View.VISIBLE);
        soundSettingBinding.tvSilentTimeHint.setVisibility(View.VISIBLE);
        storeSilentTime();
    }
    /**
     * 隐藏时间
     */
    private void setSilentTimeGone() {
        soundSettingBinding.llTimeStart.setVisibility(View.GONE);
        soundSettingBinding.llTimeEnd.setVisibility(View.GONE);
        soundSettingBinding.tvSilentTimeHint.setVisibility(View.GONE);
        resetSilentTime();
    }

    private void storeSilentTime() {
        // Saves whatever the two text views show at this moment, even if no time was ever picked.
        SpUtils.putBooleanExt("setSilent",true);
        SpUtils.putString("createtime", soundSettingBinding.tvSilentTimeStart.getText().toString());
        SpUtils.putString("endtime", soundSettingBinding.tvSilentTimeEnd.getText().toString());
    }
    private void resetSilentTime() {
        // Keeps "createtime" and "endtime", but initData loads them only while "setSilent" is
        // true, so after this they are not shown on the next launch.
        SpUtils.putBooleanExt("setSilent",false);
    }
    private void storeSoundAlert() {
        SpUtils.putBoolean("setSoundAlert",true);
    }
    private void resetSoundAlert() {
        SpUtils.putBoolean("setSoundAlert",false);
    }

}
