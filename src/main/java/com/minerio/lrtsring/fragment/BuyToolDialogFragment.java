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
import android.telephony.TelephonyManager;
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

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.entity.PreferenceUserEntity;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.model.BuyToolResult;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.tool.ValueUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.apache.http.Header;

public class BuyToolDialogFragment extends DialogFragment {
    private Dialog dialog;

    Context mContext;

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ly_close)
    LinearLayout lyClose;
    @BindView(R.id.tvShowTipS)
    TextView tvShowTipS;
    @BindView(R.id.ly_buy_tool)
    LinearLayout lyBuyTool;


    private int price = 800;
    private boolean isDouble = true;

    public Context getmContext() {
        return this.getActivity();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_buy_tool, null);
            ButterKnife.bind(this, view);
            dialog = new Dialog(getActivity(), R.style.Dialog_Full_Transparent);
            dialog.setContentView(view);
            mContext = getActivity();
            Bundle bundle = getArguments();
            if (bundle != null) {
                price = bundle.getInt("price", 1000);
                Log.i(ImageLoader.TAG, "onCreateDialog: 价格是:" + price);
                if (price == 1000) {
                    tvShowTipS.setText("您正在定制懒人体验会员10元包月业务，联通沃阅读代扣，懒人听书供客服电话：020-55501234。退订请回复TDLRTS10到106500000001。");
                } else if (price == 1500) {
                    tvShowTipS.setText("您正在定制懒人荣耀会员15元包月业务，联通沃阅读代扣，懒人听书供客服电话：020-55501234。退订请回复TDLRTS15到106500000002。");
                }
            }
        }
        return dialog;
    }

    private void sendMessageTest() {
        String SEND = "SENT_SMS_ACTION";
        PendingIntent send_intent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(SEND), 0);

        getActivity().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Log.i(ImageLoader.TAG, "onReceive: 成功");
                        break;
                    default:
                        Log.i(ImageLoader.TAG, "onReceive: default");
                        break;
                }
            }
        }, new IntentFilter(SEND));


        try {
            SmsManager sms = SmsManager.getDefault();
            Field field = SmsManager.class.getDeclaredField("mSubId");
            field.setAccessible(true);
            field.set(sms, 0);
            sms.sendTextMessage("13800000000", null, "hello i m 13900000000", send_intent, null);
            Log.i(ImageLoader.TAG, "sendMessage: 发送短信");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buyTool() {
        Log.i(ImageLoader.TAG, "buyTool: imsi是:" + getImsi());
        String url = URLManager.getInstance().getHost() + "/requestApi/v131/wrdd/monthsms";
        String phone = mContext.getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE).getString(PreferenceUserEntity.USER_ID, "");

        String imsi = getImsi();
        String imei = null;

        String exdata = ValueUtil.getRandomString(16);


        TelephonyManager tm = (TelephonyManager) this.getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        Class<?> c = tm.getClass();

        try {
            Method getImei = c.getDeclaredMethod("getImei", int.class);

            imei = (String) getImei.invoke(tm, 0);

            System.out.println("imsi " + imsi + "--------imei" + imei);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        Log.i(ImageLoader.TAG, "buyTool: 参数如下imsi:" + imsi + "-----imei:" + imei + "-----price" + price + "----exdata" + exdata);
        //phone imsi imei price exdata
        if (imsi != null && imsi != null) {
            RequestParams params = URLManager.getInstance().getBuyToolParams(phone, imsi, imei, price, exdata);

            HttpUtil.get(getActivity(), url, params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    System.out.println("请求数据成功 " + responseString);
                    toggleBuyTool(false);
                    if (responseString != null && !TextUtils.isEmpty(responseString)) {
                        Gson gson = new Gson();
                        BuyToolResult result = gson.fromJson(responseString, BuyToolResult.class);
                        String status = result.getStatus();
                        if (ServerResult.isRequestSuccess(status)) {
                            sendSMS(result.getInitport(), result.getInitsms());
                            Toast.makeText(getActivity(), "您的订购请求已提交", Toast.LENGTH_SHORT).show();
                            Log.i(ImageLoader.TAG, "onSuccess: 懒人听书请求成功");
                            dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Toast.makeText(getActivity(), "您的订购请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    Log.i(ImageLoader.TAG, "onFailure: emo请求失败");
                    toggleBuyTool(true);
                }
            });
        } else {
            toggleBuyTool(true);
            Toast.makeText(getActivity(), "您的手机号不支持此业务", Toast.LENGTH_SHORT).show();
        }
    }

    private void toggleBuyTool(boolean canClick) {
        if (canClick) {
            lyBuyTool.setClickable(true);
        } else {
            lyBuyTool.setClickable(false);
        }
    }

    @OnClick({R.id.img_close, R.id.ly_buy_tool, R.id.ly_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.ly_close:
                dismiss();
                break;
            case R.id.ly_buy_tool:
                toggleBuyTool(false);
                Log.i(ImageLoader.TAG, "onClick: 我被单击了");
                buyTool();
                break;
        }
    }


    public void sendSMS(String phoneNumber, String message) {
        //发送意图标示
        String SENT_SMS_ACTION = "SENT_SMS_ACTION";
        Intent sentIntent = new Intent(SENT_SMS_ACTION);
        PendingIntent sentPI = PendingIntent.getBroadcast(getActivity(), 0, sentIntent, 0);
        getActivity().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.unregisterReceiver(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Log.i(ImageLoader.TAG, "onReceive: 短信发送成功");
                        break;
                }
            }
        }, new IntentFilter(SENT_SMS_ACTION));


        SmsManager smsManager = SmsManager.getDefault();
        List<String> divideContents = smsManager.divideMessage(message);
        for (String text : divideContents) {
            smsManager.sendTextMessage(phoneNumber, null, text, sentPI, null);
        }


    }

    private void getNumber() {
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber1 = tm.getLine1Number();
        initIsDoubleTelephone(getActivity());
        if (isDouble) {
            Log.i(ImageLoader.TAG, "getNumber: 本机号码是：   " + phoneNumber1 + "   这是双卡手机！");
        } else {
            Log.i(ImageLoader.TAG, "getNumber: 本机号码是：   " + phoneNumber1 + "   这是单卡手机");
        }
    }

    private String getImsi() {
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager) mContext.getSystemService(
                Context.TELEPHONY_SERVICE);
        String imsi = mTelephonyMgr.getSubscriberId();
        if (null == imsi) {
            imsi = "";
        } else {
            Log.d("unipaysdk", "IMSI " + imsi);
        }
        return imsi;
    }

    public void initIsDoubleTelephone(Context context) {
        isDouble = true;
        Object simState0 = null;
        Object simState1 = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method method = TelephonyManager.class.getMethod("getSimStateGemini", int.class);
            simState0 = method.invoke(tm, 0);
            simState1 = method.invoke(tm, 1);
        } catch (SecurityException e) {
            isDouble = false;
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            isDouble = false;
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            isDouble = false;
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            isDouble = false;
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            isDouble = false;
            e.printStackTrace();
        } catch (Exception e) {
            isDouble = false;
            e.printStackTrace();
        }
        if (isDouble) {
            if (simState0.toString().equals("5") && simState1.toString().equals("5")) {
                Log.i(ImageLoader.TAG, "initIsDoubleTelephone: 双卡可用");
            } else if (!simState0.toString().equals("5") && simState1.toString().equals("5")) {
                Log.i(ImageLoader.TAG, "initIsDoubleTelephone: 卡二可用");
            } else if (simState0.toString().equals("5") && !simState1.toString().equals("5")) {
                Log.i(ImageLoader.TAG, "initIsDoubleTelephone: 卡一可用");
            } else {
                Log.i(ImageLoader.TAG, "initIsDoubleTelephone: 飞行模式");
            }
        } else {
            Log.i(ImageLoader.TAG, "initIsDoubleTelephone:  单卡手机");
        }
    }

}
