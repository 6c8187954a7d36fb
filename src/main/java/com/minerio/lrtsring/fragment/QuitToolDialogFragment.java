package com.minerio.lrtsring.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.minerio.lrtsring.R;

import java.util.List;

/**
 * 退订工具的Dialog
 */
public class QuitToolDialogFragment extends DialogFragment {

    Context mContext;
    /**
     * mContext is assigned only in onCreateDialog. getmContext() returns getActivity(), not this
     * field.
     */
    private Dialog dialog;

    private  boolean canBuy = false;
    private int price = 800;
    private String code;//退订编码
    private String number;//退订号码
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ly_buy_tool)
    LinearLayout lyBuyTool;
    @BindView(R.id.ly_close)
    LinearLayout lyClose;
    @BindView(R.id.tvShowTipS)
    TextView tvShowTipS;
    private boolean isDouble = true;
    private BroadcastReceiver sentReceiver;//等待发送结果的接收器

    public Context getmContext(){
        return getActivity();
    }

    /**
     * The dialog is built once and then reused. Later calls return the same instance without
     * reading the arguments again.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_quit_tool, null);
            ButterKnife.bind(this, view);
            dialog = new Dialog(getActivity(), R.style.Dialog_Full_Transparent);
            dialog.setContentView(view);
            mContext = getActivity();
            Bundle bundle = getArguments();
            if (bundle != null) {
                Log.i(ImageLoader.TAG, "onCreateDialog: 价格是:" + price);
                // price falls back to 800 when absent. Only 1000 and 1500 change the tip text. Any
                // other value keeps the layout's own text.
                price = bundle.getInt("price", 800);
                code = bundle.getString("code");
                number = bundle.getString("number");
                Log.i(ImageLoader.TAG, "onCreateDialog: 参数是什么呢:" + "code:" + code + "  ---"
                        + "number" + number + "---price:" + price);
                //根据价格显示不同的提示
                if (price == 1000) {
                    tvShowTipS.setText("您正在退订懒人体验会员10元包月业务，联通沃阅读代扣，懒人听书供客服电话：000-00000000。");
                } else if(price == 1500){
                    tvShowTipS.setText("您正在退订懒人荣耀会员15元包月业务，联通沃阅读代扣，懒人听书供客服电话：000-00000000。");
                }
            }
        }
        return dialog;
    }


    /**
     * 调用退订方法，退订这个包月套餐
     * 获取退订号码 退订编码，发送短信，退订
     */
    private void quitTool(){
            // The unsubscribe code and number must both be non-empty. Otherwise nothing is sent,
            // the case is logged and the button can be tapped again.
            if(!TextUtils.isEmpty(code)&&!TextUtils.isEmpty(number)){
                //发送退订短信
                sendSMS(number,code);
            }else{
                //code或number为空
                Log.i(ImageLoader.TAG, "quitTool: 参数为空");
                toggleBuyTool(true);
            }
        }

    /**
     * 设置退订按钮是否可点击，防止多次点击
     */
    private void toggleBuyTool(boolean canClick){
        if(canClick){
            lyBuyTool.setClickable(true);
        }else{
            lyBuyTool.setClickable(false);
        }
    }

    @OnClick({R.id.img_close, R.id.ly_buy_tool, R.id.ly_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                this.dismiss();
                break;
            // The button is made unclickable before sending so repeated taps cannot send the SMS
            // twice. It is made clickable again when nothing was sent or the send failed.
            case R.id.ly_buy_tool:
                //关闭点击事件
                toggleBuyTool(false);
                Log.i(ImageLoader.TAG, "onClick: 我被单击了 退订业务");
                quitTool();
                break;
            case R.id.ly_close:
                this.dismiss();
                break;
        }
    }

    /**
     * 退订短信
     * @param phoneNumber 退订的号码
     * @param message 退订的编码
     */
    public void sendSMS(String phoneNumber,String message){
        //处理返回的发送状态
        //创建自定义Acion常量的Intent（会用在发送结果监听的IntentFilter和发送短信的参数PendingInent
        String SENT_SMS_ACTION = "SENT_SMS_ACTION";
        // The same action string is used for the PendingIntent and the receiver's IntentFilter.
        // They must match for the sent-status broadcast to arrive.
        Intent sendIntent = new Intent(SENT_SMS_ACTION);
        PendingIntent sendPI = PendingIntent.getBroadcast(getActivity(), 0, sendIntent,0);
        //注册短信发送结果的广播接收器
        sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This send's report is answered once, so a later send on the same screen finds
                // only its own receiver.
                context.unregisterReceiver(this);
                sentReceiver = null;
                // RESULT_OK closes the dialog. Any other result code leaves it open for another try.
                switch(getResultCode()){
                    case Activity.RESULT_OK:
                        //发送短信成功了
                        Log.i(ImageLoader.TAG, "onReceive: 退订短信发送成功");
                        Toast.makeText(getActivity(), "您的退订请求已提交", Toast.LENGTH_SHORT).show();
                        dismiss();//退订通道关闭
                        break;
                    default:
                        toggleBuyTool(true);
                        break;
                }
            }
        };
        getActivity().registerReceiver(sentReceiver, new IntentFilter(SENT_SMS_ACTION));

        //获取SmsManager
        SmsManager smsManager = SmsManager.getDefault();
         //拆分短信内容
        List<String> divideContents = smsManager.divideMessage(message);
        // divideMessage splits the text into parts that each fit one SMS, and a short code gives
        // one part. Every part is sent with the same sendPI; the receiver answers the first report.
        for(String text : divideContents)
            smsManager.sendTextMessage(phoneNumber, null, text, sendPI, null);
    }

    /**
     * A send still waiting for its report is released with the dialog, so no report reaches a
     * closed dialog.
     */
    @Override
    public void onDestroy() {
        if (sentReceiver != null) getActivity().unregisterReceiver(sentReceiver);
        super.onDestroy();
    }
}
