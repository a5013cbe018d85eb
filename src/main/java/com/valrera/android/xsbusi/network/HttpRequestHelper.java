package com.valrera.android.xsbusi.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.zalvabex.feichang.R;
import com.valvavo.android.answer.AppApplication;
import com.valvavo.android.answer.utils.AcsAppAES;
import com.valvavo.android.answer.utils.CommonUtil;
import com.valvavo.android.answer.utils.SPUtil;
import com.valrera.android.sdk.utils.IDT;
import com.valrera.android.sdk.utils.Panda;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.UtilsHelper;
import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.service.GameDataService;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps old endpoint paths to current hosts and answers a few paths locally without any network
 * call. Real requests run on a new thread for each call.
 */
public class HttpRequestHelper {

    /**
     * The first matching rule wins, and some rules use contains() rather than endsWith(). A new
     * rule placed after a broader one can be shadowed, so keep the order in mind. Locally answered
     * paths call back on the caller's thread, while network paths call back on a background
     * thread.
     */
    public static void post(final String url, final String postData, final RequestCallback callback) {
        final String finalUrl;
        final String finalPostData;
        // These paths return without calling either callback. A caller waiting on onRequestOk or
        // onRequestError never hears back.
        if (url.endsWith("dfdrAd/tkio/pay/v3") || url.endsWith("gate/num/v4")) {
            return;
        }

        // This path is answered synchronously with the built-in config string. Here callback is
        // dereferenced without the null check that the network path applies, so it must not be
        // null.
        if (url.endsWith("check/conf")) {
            callback.onRequestOk(CheckConfigResultJson);
            return;
        }

        if (url.endsWith("dfdr/gate/reportV3")) {
            finalUrl = "https://api.example/biz/report";
            finalPostData = postData;
        } else if (url.endsWith("dfdr/gate/reward")) {
            finalUrl = "https://api.example/biz/reward";
            finalPostData = postData;
        } else if (url.endsWith("dfdr/logon/user")) {
            finalUrl = "https://api.example/login/register";
            finalPostData = postData;
        } else if (url.endsWith("base/tv/config/v4")) {
            finalUrl = "https://api.example/biz/config";
            finalPostData = postData;
        } else if (url.endsWith("dfdr/rewardExplain/v2")) {
            finalUrl = "https://api.example/biz/rewardExplain";
            finalPostData = postData;
        } else if (url.endsWith("dtbsf/configs/v2")) {
            finalUrl = "https://api.example/biz/configChou";
            finalPostData = postData;
        } else if (url.endsWith("dfdr/redpack/chai/reward")) {
            finalUrl = "https://api.example/biz/RewardChai";
            finalPostData = postData;
        } else if (url.endsWith("dfdr/redpack/task/show")) {
            finalUrl = "https://api.example/biz/taskShow";
            finalPostData = postData;
        } else if (url.endsWith("dfdr/redpack/task/reward")) {
            finalUrl = "https://api.example/biz/taskReward";
            finalPostData = postData;
        } else if (url.endsWith("dfdr/receive/v3")) {
            finalUrl = "https://api.example/biz/chou";
            finalPostData = postData;
        } else if (url.contains("login/Wxlogin")) {
            finalUrl = "https://api.example/login/Wxlogin";
            finalPostData = postData;
        } else if (url.endsWith("withdraw")) {
            // The caller's postData is ignored on this path and a new body is built here. If any
            // put throws JSONException, the original postData is sent unchanged to the withdraw
            // host.
            String withdrawData = postData;
            JSONObject object = new JSONObject();
            try {
                object.put("mch_appid", "YOUR_WX_APP_ID");
                object.put("openid", SPUtil.getWxOpenID());
                object.put("amount", ServiceManager.getService(GameDataService.class).getAmountInt());
                object.put("desc", "提现");
                object.put("app_name", AppApplication.getContext().getString(R.string.app_name_release));
                object.put("user_name", UnityNative.getUserWxName());
                // The register time is formatted as eight digits yyyyMMdd in the device time zone,
                // then parsed as an int.
                object.put("register_date", Integer.valueOf(getLongToDate(SPUtil.getAcsRegisterTimer())));
                object.put("mobile_brand", Build.BRAND);
                object.put("imei", "" + UtilsHelper.getImei(AppApplication.getContext()));
                // This field holds the encoded string returned by reporteDataWithdraw, not a
                // nested JSON object.
                object.put("withdraw_report", reporteDataWithdraw());
                object.put("phoneId", UnityNative.getPhoneID());
                object.put("userId", UnityNative.getPhoneID());
                object.put("pkg", AppApplication.getContext().getPackageName());
                object.put("vn", CommonUtil.getVersion(AppApplication.getContext()));
                object.put("channel", CommonUtil.getUmChannel(AppApplication.getContext()));
                withdrawData = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finalPostData = withdrawData;
            finalUrl = "https://api.example/biz/withdraw";
        } else if(url.contains("acs/login")) {
            finalUrl = "https://acs.example/acs/app/feichang/register";

            finalPostData = postData;
        } else if(url.endsWith("dfdr/kfConfig/v2")) {

            // Like check/conf, this path is answered on the caller's thread and needs a non-null
            // callback. timeStamp is the current time in milliseconds, so the body differs on
            // every call.
            callback.onRequestOk("{\"code\":\"0\",\"msg\":\"success\",\"data\":[{\"dfdrKfConfigChildResList\":[{\"content\":\"答：目前仅支持微信提现\",\"question\":\"问：提现方式\"},{\"content\":\"答：如果您抽取到了抽奖机会，在时间限制内，余额满足的情况下，即可进行提现，如系统判定您账号暂时为异常账号时，则需要您满足30级才可提现\",\"question\":\"问：抽奖提现说明\"},{\"content\":\"答：一般您提交申请后，会进入后台审核，如判定您不存在任何异常行为，则会进行活动奖励发放，请您耐心等候相关结果，根据不同的行为，到账时间也各不一致。\",\"question\":\"问：提现到账时间\"}],\"questionItem\":\"提现问题\"},{\"dfdrKfConfigChildResList\":[{\"content\":\"答：您需要每天登录答题，达到才对题目数量要求，天数会自动累计，如未到达或期间中断，天数会清零。\",\"question\":\"问：如何连续登录?\"},{\"content\":\"答：TAbbar 我的->设置->退出登录\",\"question\":\"问：如何退出当前账号?\"},{\"content\":\"答：请核实您在当天/前一天是否答对了指定题目数（如：80题）\",\"question\":\"问：连续登录天数异常。\"}],\"questionItem\":\"登录问题\"},{\"dfdrKfConfigChildResList\":[{\"content\":\"答：异常情况包括但不限于使用多个设备登录同一账号，由此到账账号无法正常使用时，您需自行承担后果，巅峰答人有权保留最终解释权\",\"question\":\"问：账号异常\"},{\"content\":\"答：TAbbar 我的->右上角(设置)->ID\",\"question\":\"问：如何查看自己ID?\"},{\"content\":\"答：目前暂时不支持解绑功能，同一个微信只能在一个设备上进行登录\",\"question\":\"问：微信绑定账号问题\"}],\"questionItem\":\"账号问题\"},{\"dfdrKfConfigChildResList\":[{\"content\":\"答：在TAbbar 首页 答题页面上方可以看到 答题数 (及) 答对数\",\"question\":\"问：如何查看答题进度?\"},{\"content\":\"答：详情请参考用户协议9.3条款，提现需满足协议中的目标。\",\"question\":\"问：游戏规则是什么？\"},{\"content\":\"答：根据不同等级所需要答对的题目数也不一致。\",\"question\":\"问：答多少题可以升级？\"},{\"content\":\"答：我们已收到您的意见与反馈，我们会酌情进行调整，感谢您的参与\",\"question\":\"问：答题条件太苛刻，能否调整?\"},{\"content\":\"答：只有您在达成当天答对80题后，当天天数才会累计增加，我们已收到反馈，我们会对此进行样式调整。\",\"question\":\"问：累计登录天数有误？\"},{\"content\":\"答：我们考虑到通关率等因素，所以将题目设置难度和重复度设置的较高，后续我们会根据不同的玩家群体展示不同的题目类型及难度\",\"question\":\"问：后面存在重复题目较多？\"}],\"questionItem\":\"游戏问题\"}],\"timeStamp\":"+System.currentTimeMillis()+"}");

            return;
        } else if(url.contains("report/event")) {
            finalUrl = "https://api.example/report/event";

            finalPostData = postData;
        } else if(url.contains("/login/conf")) {
            finalUrl = "https://api.example/login/conf";

            finalPostData = postData;
        } else {

            // unknown actions are appended to the fallback base url
            finalUrl = "https://data.example/xs/" + url;
            finalPostData = postData;
        }
        // There is no pooling and no cancellation. Callbacks from here run off the main thread, so
        // any UI work they do must be posted back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {

                HttpURLConnection con = null;
                try {
                    URL realUrl = new URL(finalUrl);
                    con = (HttpURLConnection) realUrl.openConnection();
                    con.setRequestMethod("POST");
                    // Connect and read each allow 45 s, so a stalled request can take about 90 s
                    // before onRequestError fires.
                    con.setReadTimeout(45 * 1000);
                    con.setConnectTimeout(45 * 1000);
                    con.setRequestProperty("Connection", "keep-alive");
                    con.setRequestProperty("X-Online-Host", realUrl.getHost());

                    con.setRequestProperty("x-ct-ETag", "answerv3");
                    // This header carries the send time in milliseconds and is independent of any
                    // timestamp inside the body.
                    con.setRequestProperty("timestamp", "" + System.currentTimeMillis());
                    con.setRequestProperty("Content-Type", "application/json");

                    con.setDoOutput(true);
                    con.setDoInput(true);
                    DataOutputStream out = new DataOutputStream(con.getOutputStream());
                    // getBytes() uses the platform default charset, which is UTF-8 on Android. The
                    // Chinese text in the withdraw body depends on this. A null postData throws
                    // here and ends in onRequestError.
                    out.write(finalPostData.getBytes());
                    out.close();
                    // Only exactly 200 counts as success. Any other status, including other 2xx
                    // codes, goes to onRequestError.
                    if (con.getResponseCode() == 200) {
                        InputStream is = con.getInputStream();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                        is.close();
                        baos.close();
                        final String result = new String(baos.toByteArray());
                        // With a null callback the result is dropped, and the error branch below
                        // also does nothing.
                        if (callback != null) {
                            callback.onRequestOk(result);
                            return;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // Also closes the streams that an exception left open
                    if (con != null) {
                        con.disconnect();
                    }
                }
                // non-200 responses, failures and a failing success callback all end up here
                try {
                    if (callback != null) {
                        callback.onRequestError();
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Same flow as post, except no Content-Type header is set and the URL is not remapped to
     * another host.
     */
    public static void postNoJson(final String url, final String postData, final RequestCallback callback) {
        final String finalUrl;
        final String finalAction;

        if(url.contains("sns/userinfo")){
            // For the user info path, the caller's url is discarded and replaced with this
            // endpoint plus a query string built from stored values.
            finalUrl = "https://api.weixin.qq.com/sns/userinfo?";
            // The token and openid are concatenated without URL encoding.
            finalAction = "access_token="+SPUtil.getWxTokenData()+"&openid="+SPUtil.getWxOpenID();
        }else {
            // With an empty prefix, url must already be a complete absolute URL. Otherwise new URL
            // throws and onRequestError is called.
            finalUrl = "";
            finalAction = url;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                HttpURLConnection con = null;
                try {
                    URL realUrl = new URL(finalUrl + finalAction);
                    con = (HttpURLConnection) realUrl.openConnection();
                    con.setRequestMethod("POST");
                    con.setReadTimeout(45 * 1000);
                    con.setConnectTimeout(45 * 1000);
                    con.setRequestProperty("Connection", "keep-alive");
                    con.setRequestProperty("X-Online-Host", realUrl.getHost());

                    con.setRequestProperty("x-ct-ETag", "answerv3");
                    con.setRequestProperty("timestamp", "" + System.currentTimeMillis());

                    con.setDoOutput(true);
                    con.setDoInput(true);
                    DataOutputStream out = new DataOutputStream(con.getOutputStream());
                    // postData is sent as the body even on the user info path, and it must not be
                    // null.
                    out.write(postData.getBytes());
                    out.close();
                    if (con.getResponseCode() == 200) {
                        InputStream is = con.getInputStream();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                        is.close();
                        baos.close();
                        final String result = new String(baos.toByteArray());
                        if (callback != null) {
                            callback.onRequestOk(result);
                            return;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // Also closes the streams that an exception left open
                    if (con != null) {
                        con.disconnect();
                    }
                }
                // non-200 responses, failures and a failing success callback all end up here
                try {
                    if (callback != null) {
                        callback.onRequestError();
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Sorts every top-level key of content plus "timestamp" by key and joins them as key+value
     * with no separators. The joined string is passed to Panda.panda2. For example, content
     * {"b":2,"a":1} with timestamp 5 gives "a1b2timestamp5". Nested objects contribute their
     * toString form. If content is not a JSON object, or anything else fails, the fixed fallback
     * string is returned instead.
     */
    public static String getSign(String content, long timestamp) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            Map<String, Object> treeMap = new TreeMap<>();
            // This is inserted first, so a "timestamp" key inside content replaces the parameter.
            treeMap.put("timestamp", timestamp);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                treeMap.put(key, jsonObject.get(key));
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Uppercase keys sort before lowercase ones because TreeMap uses String natural
            // ordering.
            for (Map.Entry<String, Object> entry : treeMap.entrySet()) {
                stringBuilder.append(entry.getKey() + entry.getValue());
            }
            return Panda.panda2(stringBuilder.toString());
        } catch (Exception e) {
            return "wszbd";
        }
    }

    /**
     * Gson's JsonObject is spliced into a hand-written wrapper, and the whole string is encoded
     * with AcsAppAES.encodeData. The money in extendParam is always "0.30", whatever amount the
     * outer withdraw body carries.
     */
    private static String reporteDataWithdraw() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appCode", "feichang");
        jsonObject.addProperty("vn", CommonUtil.getVersion(AppApplication.getContext()));
        jsonObject.addProperty("userId", SPUtil.getAcsRequestUserID());
        jsonObject.addProperty("oaid", IDT.getDeviceID(AppApplication.getContext()));
        jsonObject.addProperty("vc", CommonUtil.getCurrentVersionCode());
        jsonObject.addProperty("androidId", Settings.System.getString(AppApplication.getContext().getContentResolver(), Settings.System.ANDROID_ID));
        jsonObject.addProperty("adSdk", 1000);
        jsonObject.addProperty("registerTime", SPUtil.getAcsRegisterTimer());
        jsonObject.addProperty("deVersion", "Android" + android.os.Build.VERSION.RELEASE);
        jsonObject.addProperty("secret", SPUtil.getAcsSecret());
        jsonObject.addProperty("brand", Build.BRAND);
        jsonObject.addProperty("lv", "V0");
        jsonObject.addProperty("channel", CommonUtil.getUmChannel(AppApplication.getContext()));
        jsonObject.addProperty("requestTime", System.currentTimeMillis());
        jsonObject.addProperty("model", Build.MODEL);
        // Concatenating jsonObject uses its toString, which produces valid JSON with escaped
        // values.
        String object = "{\"commonInfo\":" + jsonObject + ",\"action\":\"take_money\",\"extendParam\":{\"event\":\"take_money\",\"money\":\"0.30\"}}";
        return AcsAppAES.encodeData(object, "YOUR_AES_KEY_16B");
    }

    /**
     * Returns true only when a Wi-Fi NetworkInfo exists and the http.proxyHost system property is
     * non-empty. Any exception yields false.
     */
    public static boolean checkWifiProxy() {
        try {
            if (!isWifi()) {
                return false;
            }
            String proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            if (!TextUtils.isEmpty(proxyAddress))
                Log.e("test", "proxyAddress=" + proxyAddress + "; proxyPort=" + portStr);
            // Only the host property decides the result. The port is read for logging only.
            return !TextUtils.isEmpty(proxyAddress);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) AppApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo net = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Any non-null state counts here, including DISCONNECTED. So this tells whether the device
        // reports a Wi-Fi network, not whether Wi-Fi is connected.
        return net != null && net.getState() != null;
    }

    /**
     * Uses the default time zone, so the same instant can give different days on different
     * devices. A fresh formatter per call keeps this usable from the request threads, because
     * SimpleDateFormat is not thread-safe.
     */
    public static String getLongToDate(long lTime) {
        Date date = new Date(lTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(date);
    }

    /**
     * For a network request, exactly one method is normally called. If onRequestOk throws,
     * onRequestError is called after it as well.
     */
    public interface RequestCallback {

        public void onRequestOk(String response);

        public void onRequestError();
    }

    /**
     * This string is returned verbatim for check/conf, and no network request is made for that
     * path.
     */
    private static final String CheckConfigResultJson = "{\"biddingOpen\":true,\"beforead\":100,\"afterad\":100,\"rewardpage\":100,\"adInterval\":0,\"interInterval\":10,\"floatOpen\":true,\"bannerOpen\":true,\"fullInterval\":40,\"splashOpen\":true,\"bonusOpen\":true,\"fakeFullInterval\":15,\"deepHours\":24,\"deepCPMHour\":24,\"busic\":\"HUAWEIN-182313,OPPON-182109,MIN-182313,VIVON-182313,YYB-182107\",\"withdrawMode\":0,\"dayOnly\":false,\"logonLimit\":0,\"abMode\":2,\"dTInterval\":false,\"RTOpen\":false,\"RTDTPop\":false,\"RTLDPop\":false,\"RTCLPop\":false,\"anonn\":true,\"rewardTip\":8,\"GDTPOP\":true,\"isBuffer\":true,\"isInsertion\":true,\"insertionConfig\":\"60_30,160_20,1000000_10\",\"isTabInsertion\":false,\"isDrawInsertion\":true,\"isTaskInsertion\":true,\"isAnswerInsertion\":true,\"channles\":\"MARKET-OPPO-01,MARKET-VIVO-01,MARKET-HUAWEI-01,MARKET-MI-01\",\"marketcity\":1,\"rnChannels\":\"OPPON-182117\",\"realName\":2,\"realCity\":1,\"OPPOTrack\":false,\"OPPORandom\":100,\"OPPOKeyEvent\":false,\"OPPOLtv\":0,\"OPPOCpm\":0,\"OPPOArpu\":0,\"OPPODayOnly\":false,\"OPPODeepHour\":0,\"avgCpm\":true,\"optimizePop\":true,\"optimizeLuckyDraw\":false,\"isWithdrawalPrice\":false,\"mediation\":0}";

    private static final String ConfigV2ResultJson = "{\"code\":\"0\",\"msg\":\"success\",\"data\":{\"rewards\":[{\"rewardId\":1,\"info\":\"提现额度\",\"rewardType\":2,\"rewardValue\":1},{\"rewardId\":2,\"info\":\"现金红包\",\"rewardType\":1,\"rewardValue\":0},{\"rewardId\":3,\"info\":\"提现额度\",\"rewardType\":2,\"rewardValue\":0.3},{\"rewardId\":4,\"info\":\"提现额度\",\"rewardType\":2,\"rewardValue\":0},{\"rewardId\":5,\"info\":\"提现额度\",\"rewardType\":2,\"rewardValue\":0},{\"rewardId\":6,\"info\":\"提现额度\",\"rewardType\":2,\"rewardValue\":50},{\"rewardId\":7,\"info\":\"现金红包\",\"rewardType\":1,\"rewardValue\":0},{\"rewardId\":8,\"info\":\"提现额度\",\"rewardType\":2,\"rewardValue\":400}],\"rewardLuckDrawCfg\":{\"first\":5,\"rate\":20,\"ncfg\":[{\"times\":[-1,5],\"rate\":20},{\"times\":[6,10],\"rate\":30},{\"times\":[11,-1],\"rate\":50}]}},\"timeStamp\":";

    private static final String ConfigV4ResultJson = "{\"code\":\"0\",\"msg\":\"success\",\"data\":{\"reward1Cfg\":[{\"times\":[1,1],\"reward\":[18,18]},{\"times\":[2,5],\"reward\":[6,8]},{\"times\":[6,10],\"reward\":[5,7]},{\"times\":[11,15],\"reward\":[2,5]},{\"times\":[16,20],\"reward\":[1,3]},{\"times\":[21,30],\"reward\":[1,2]},{\"times\":[31,40],\"reward\":[0.8,1.5]},{\"times\":[41,50],\"reward\":[0.6,1.5]},{\"times\":[51,90],\"reward\":[0.5,1]},{\"times\":[91,105],\"reward\":[0.3,1]},{\"times\":[106,140],\"reward\":[0.3,0.5]},{\"times\":[141,-1],\"reward\":[0.1,0.3]}],\"antiConfig\":{\"dailyCount\":150,\"antiReward\":0.01,\"doubleValue\":1},\"fullvideo\":25,\"playTime\":10,\"doublevalue\":[3,3],\"reward5Cfg\":{\"first\":5,\"rate\":5,\"reward\":[1,2],\"forceCfgs\":[{\"times\":[-1,60],\"rate\":[5,5]},{\"times\":[61,160],\"rate\":[4,5]},{\"times\":[161,-1],\"rate\":[4,4]}]},\"chaiCfg\":{\"reward\":[0.3,0.5],\"cd\":600},\"dailyTaskReward\":[0.3,0.4],\"achiveTaskReward\":[0.6,1.0,0.3,0.5,0.5,0.5,1.0,0.5,0.5,5.0,1.0,0.6,0.6,0.6,0.6,1.2,0.6,0.6,0.6,5.0,1.2,0.6,0.6,0.6,0.6,0.6,5.0,5.0,5.0,5.0]},\"timeStamp\":";

    private static final String ReV2ResultJson = "{\"code\":\"0\",\"msg\":\"success\",\"data\":{\"level\":0,\"tipBarList\":[\"1.由于微信提现支付需实名制，非实名用户账号无法支持提现，请务必将提现微信号进行实名认证。\",\"2.单笔提现金额最低0.3元，最高2000元。\",\"3.提现申请通常1～3个工作日审核到账，请您耐心等待，体谅一下客服妹子。\",\"4.0.3元是新人专享福利，每个账号可享受一次\",\"5.如发现作弊、外挂等违规手段获取奖励，非常猜题有权判定奖励无效。\",\"6.完成提现金额相应条件，方可进行提现，各提现金额完整提现条件请查看用户协议第9条。\"],\"withdrawConfigs\":[{\"id\":1,\"balance\":\"0.3\",\"info\":\"红包币余额3000\",\"redBeans\":3000,\"type\":1,\"residue\":-1,\"total\":1,\"daysUp\":0,\"tipBar1\":\"新人专享，累计答对5道题即可提现。\",\"totalDdays\":0,\"totalLevel\":0,\"daysLogin\":0},{\"id\":2,\"balance\":\"300\",\"type\":2,\"residue\":-1,\"daysUp\":0,\"tipBar1\":\"账户余额满足300元即可提现\",\"totalDdays\":3,\"totalLevel\":30,\"daysLogin\":0},{\"id\":3,\"balance\":\"500\",\"type\":2,\"residue\":-1,\"daysUp\":0,\"tipBar1\":\"账户余额满足500元即可提现\",\"totalDdays\":10,\"totalLevel\":31,\"daysLogin\":0},{\"id\":4,\"balance\":\"1000\",\"type\":2,\"residue\":-1,\"daysUp\":0,\"tipBar1\":\"账户余额满足1000元即可提现\",\"totalDdays\":15,\"totalLevel\":32,\"daysLogin\":0},{\"id\":5,\"balance\":\"2000\",\"type\":2,\"residue\":-1,\"daysUp\":0,\"tipBar1\":\"账户余额满足2000元即可提现\",\"totalDdays\":0,\"totalLevel\":35,\"daysLogin\":0}],\"balance\":\"0\",\"nextLevelTitleCount\":10,\"titleCountConfig\":\"80\"},\"timeStamp\":";

    private static final String ConfigKfResultJson = "{\"code\":\"0\",\"msg\":\"success\",\"data\":[{\"dfdrKfConfigChildResList\":[{\"content\":\"答：目前仅支持微信提现\",\"question\":\"问：提现方式\"},{\"content\":\"答：如果您抽取到了抽奖机会，在时间限制内，余额满足的情况下，即可进行提现，如系统判定您账号暂时为异常账号时，则需要您满足30级才可提现\",\"question\":\"问：抽奖提现说明\"},{\"content\":\"答：一般您提交申请后，会进入后台审核，如判定您不存在任何异常行为，则会进行活动奖励发放，请您耐心等候相关结果，根据不同的行为，到账时间也各不一致。\",\"question\":\"问：提现到账时间\"}],\"questionItem\":\"提现问题\"},{\"dfdrKfConfigChildResList\":[{\"content\":\"答：您需要每天登录答题，达到才对题目数量要求，天数会自动累计，如未到达或期间中断，天数会清零。\",\"question\":\"问：如何连续登录?\"},{\"content\":\"答：TAbbar 我的->设置->退出登录\",\"question\":\"问：如何退出当前账号?\"},{\"content\":\"答：请核实您在当天/前一天是否答对了指定题目数（如：80题）\",\"question\":\"问：连续登录天数异常。\"}],\"questionItem\":\"登录问题\"},{\"dfdrKfConfigChildResList\":[{\"content\":\"答：异常情况包括但不限于使用多个设备登录同一账号，由此到账账号无法正常使用时，您需自行承担后果，巅峰答人有权保留最终解释权\",\"question\":\"问：账号异常\"},{\"content\":\"答：TAbbar 我的->右上角(设置)->ID\",\"question\":\"问：如何查看自己ID?\"},{\"content\":\"答：目前暂时不支持解绑功能，同一个微信只能在一个设备上进行登录\",\"question\":\"问：微信绑定账号问题\"}],\"questionItem\":\"账号问题\"},{\"dfdrKfConfigChildResList\":[{\"content\":\"答：在TAbbar 首页 答题页面上方可以看到 答题数 (及) 答对数\",\"question\":\"问：如何查看答题进度?\"},{\"content\":\"答：详情请参考用户协议9.3条款，提现需满足协议中的目标。\",\"question\":\"问：游戏规则是什么？\"},{\"content\":\"答：根据不同等级所需要答对的题目数也不一致。\",\"question\":\"问：答多少题可以升级？\"},{\"content\":\"答：我们已收到您的意见与反馈，我们会酌情进行调整，感谢您的参与\",\"question\":\"问：答题条件太苛刻，能否调整?\"},{\"content\":\"答：只有您在达成当天答对80题后，当天天数才会累计增加，我们已收到反馈，我们会对此进行样式调整。\",\"question\":\"问：累计登录天数有误？\"},{\"content\":\"答：我们考虑到通关率等因素，所以将题目设置难度和重复度设置的较高，后续我们会根据不同的玩家群体展示不同的题目类型及难度\",\"question\":\"问：后面存在重复题目较多？\"}],\"questionItem\":\"游戏问题\"}],\"timeStamp\":";
}
