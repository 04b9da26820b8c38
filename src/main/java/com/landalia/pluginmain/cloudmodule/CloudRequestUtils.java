/*
 * Sends the app's backend HTTP calls and downloads image files, all asynchronously through OkHttp,
 * and reports every result to an IBaseCallBack. Each POST wrapper turns its request object into
 * JSON with Gson, or takes JSON text as is, and passes it to okhttpCommonPost. That method uses
 * buildRequestBody to add a "commonP" field from CloudRequestHelper before sending. Each GET
 * wrapper builds a URL and passes it to okHttpCommonGet, which adds CloudRequestHelper's common
 * query part. The class keeps no mutable state: every call builds its own Gson and OkHttpClient,
 * and the only shared values are the constant URLs, TAG and the JSON media type.
 */
package com.landalia.pluginmain.cloudmodule;

import android.util.Log;

import com.landalia.plugincommonbase.baseinterface.ErrorCode;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.pluginmain.cloudmodule.acrostic.AcrosticRequest;
import com.landalia.pluginmain.cloudmodule.adconfig.AdConfigRequest;
import com.landalia.pluginmain.cloudmodule.dialy.UserAllDialyRequest;
import com.landalia.pluginmain.cloudmodule.feedback.UsersFeedBackRequest;
import com.landalia.pluginmain.cloudmodule.gifmake.GifMakeRequest;
import com.landalia.pluginmain.cloudmodule.gifmake.GifMakeTypeRequest;
import com.landalia.pluginmain.cloudmodule.joke.JokeQueryRequest;
import com.landalia.pluginmain.cloudmodule.joke.JokeViewOrLoveNumRequest;
import com.landalia.pluginmain.cloudmodule.love100things.Love100ThingsDetailsRequest;
import com.landalia.pluginmain.cloudmodule.love100things.ModifyLoveThingsInfoRequest;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryQueryRequest;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryRequst;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveViewOrLoveNumRequest;
import com.landalia.pluginmain.cloudmodule.points.PointsChangeHistoryRequest;
import com.landalia.pluginmain.cloudmodule.points.PointsChangeRequest;
import com.landalia.pluginmain.cloudmodule.qrcode.QrCodeRequest;
import com.landalia.pluginmain.cloudmodule.qrcodesay.QrCodeSayUpdateDataRequest;
import com.landalia.pluginmain.cloudmodule.qrcodesay.QrcodeSayRequest;
import com.landalia.pluginmain.cloudmodule.update.UpdateInfoRequest;
import com.landalia.pluginmain.cloudmodule.user.GetInviteMeUserInfoRequest;
import com.landalia.pluginmain.cloudmodule.user.GetInvitedUserListRequest;
import com.landalia.pluginmain.cloudmodule.user.GetUserBalanceRequest;
import com.landalia.pluginmain.cloudmodule.user.InviteUserAddBalanceRequest;
import com.landalia.pluginmain.cloudmodule.user.UserAuthRequest;
import com.landalia.pluginmain.cloudmodule.user.UserBalanceUpdateRequest;
import com.landalia.pluginmain.cloudmodule.user.UserDailyTaskStatusRequest;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 统一使用okhttp
 *
 * 每个post请求的body都会带上 commonP
 */
public class CloudRequestUtils {


    /**
     * Tag for every Log call in this class, including those made inside the OkHttp callbacks.
     */
    private static final String TAG = "CloudRequestUtils";

    /**
     * POST endpoint constants, each paired with one public wrapper below. Some use http and some
     * https; the scheme is sent exactly as written here.
     */
    private static final String QUERY_AD_CONFIG_URL = "http://www.cloudapi.example/api/adconfig/queryAdConfig";
    private static final String INSERT_SINGLE_QR_TEXT_URL = "http://www.cloudapi.example/qrcode/insertSingleQrText";
    private static final String QUERY_QRCODESAY_URL = "http://www.cloudapi.example/qrcode/queryQrCodeSay";
    private static final String QRCODE_SAY_UPDATE_DATA_URL = "http://www.cloudapi.example/qrcode/qrCodeSayUpdateData";
    private static final String QUERY_CHOOSE_MUSIC_URL = "http://www.cloudapi.example/qrcode/queryChooseMusic";
    private static final String QUERY_H5_TYPE_URL = "http://www.cloudapi.example/qrcode/queryH5Type";
    private static final String ACROSTIC_INDEX_GENERATE_URL = "http://www.cloudapi.example/acrostic/index/generate";

    /**
     * GIF endpoints; both are reached by POST with a serialized request object.
     */
    private static final String GIF_MAKE_GET_GIFTYPES_URL = "http://www.cloudapi.example/api/gifmake/getGifTypes";
    private static final String API_GIFMAKE_MAKE_URL = "http://www.cloudapi.example/api/gifmake/make";

    /**
     * User account endpoints. Login, balance update and invite reward go over https, while the
     * status and list queries use http.
     */
    private static final String API_USER_THIRDLOGINORREGISTER_URL = "https://www.cloudapi.example/api/user/thirdLoginOrRegister";
    private static final String API_USER_UPDATEBALANCE_URL = "https://www.cloudapi.example/api/user/updateBalance";
    private static final String API_USER_GETDAILYTASKSTATUS_URL = "http://www.cloudapi.example/api/user/getDailyTaskStatus";
    //这个是好友的接口
    private static final String API_USER_INVITEUSERADDBALANCE_URL = "https://www.cloudapi.example/api/user/inviteUserAddBalance";
    private static final String API_USER_GETINVITEDUSERLIST_URL = "http://www.cloudapi.example/api/user/getInvitedUserList";
    private static final String API_USER_GETINVITEDMEUSERACCOUNTINFO_URL = "http://www.cloudapi.example/api/user/getInvitedMeUserAccountInfo";

    /**
     * Ends in "directoryid=", so loveChatDetails appends its argument straight after it. Because
     * the URL already contains "?", okHttpCommonGet passes false to buildGetCommP.
     */
    private static final String API_LOVESKILL_LOVECHATDETAILS_DIRECTORYID_URL = "http://www.cloudapi.example/api/loveskill/loveChatDetails?directoryid=";

    /**
     * Feedback endpoint, reached by POST through feedBackApi.
     */
    private static final String API_FEEDBACK_URL = "http://www.cloudapi.example/api/feedback";

    /**
     * Love story endpoints, reached by POST through addLoveStory, queryLoveStory and the
     * LoveViewOrLoveNumRequest overload of incrementViewOrLoveNum.
     */
    private static final String API_LOVESTORY_INSERTDATA_URL = "http://www.cloudapi.example/api/lovestory/insertData";
    private static final String API_LOVESTORY_QUERYLOVESTORY_URL = "http://www.cloudapi.example/api/lovestory/queryLoveStory";
    private static final String API_LOVESTORY_INCREMENTVIEWORLOVENUM_URL = "http://www.cloudapi.example/api/lovestory/incrementViewOrLoveNum";

    /**
     * Joke endpoints, reached by POST through queryJoke and the JokeViewOrLoveNumRequest overload
     * of incrementViewOrLoveNum.
     */
    private static final String API_JOKE_QUERYJOKE_URL = "http://www.cloudapi.example/api/joke/queryJoke";
    private static final String API_JOKE_INCREMENTVIEWORLOVENUM_URL = "http://www.cloudapi.example/api/joke/incrementViewOrLoveNum";

    /**
     * Points change and balance lookup use https; the points history query uses http.
     */
    private static final String API_MAKEMONEY_POINTSCHANGE_URL = "https://www.cloudapi.example/api/makemoney/pointsChange";
    private static final String API_MAKEMONEY_POINTSCHANGEHISTORY_URL = "http://www.cloudapi.example/api/makemoney/pointsChangeHistory";
    private static final String API_USER_GETUSERBALANCEBYUSERID_URL = "https://www.cloudapi.example/api/user/getUserBalanceByUserId";

    /**
     * Update info endpoint, reached by POST through getUpdateInfo.
     */
    private static final String API_UPDATE_GETUPDATEINFO_URL = "http://www.cloudapi.example/api/update/getUpdateInfo";

    /**
     * GET endpoint whose source value is appended to the URL by queryBannerConfig. The "?" it
     * holds makes the common query part get added with the false flag.
     */
    private static final String API_BANNERCONFIG_QUERYBANNERCONFIG_SOURCE_URL = "http://www.cloudapi.example/api/bannerconfig/queryBannerConfig?source=";

    /**
     * Love 100 things endpoints. updateUserAllThings posts caller-built JSON, not a
     * Gson-serialized object.
     */
    private static final String QUERY_LOVE_100_THINGS_DETAIL_URL = "http://www.cloudapi.example/api/love100things/queryLove100ThingsDetail";
    private static final String MODIFY_LOVE_THINGS_INFO_URL = "http://www.cloudapi.example/api/love100things/modifyLoveThingsInfo";
    private static final String UPDATE_USER_ALL_THINGS_URL = "http://www.cloudapi.example/api/love100things/updateUserAllThings";

    /**
     * Diary endpoints. insertOneDiary, like updateUserAllThings, takes ready-made JSON text.
     */
    private static final String QUERY_USER_ALL_DIARY_URL = "http://www.cloudapi.example/api/dialy/queryUserAllDiary";
    private static final String INSERT_ONE_RECORD_DIARY_URL = "http://www.cloudapi.example/api/dialy/insertOneRecord";

    /**
     * GET endpoint with a trailing "source=" that queryAboutConfig fills by plain concatenation.
     */
    private static final String API_ABOUTCONFIG_QUERYABOUTCONFIG_SOURCE_URL = "http://www.cloudapi.example/api/aboutapi/queryAboutConfig?source=";

    /**
     * GET endpoint with a trailing "source=" that queryRecommendConfig fills by plain
     * concatenation.
     */
    private static final String API_RECOMMENDCONFIG_QUERYRECOMMENDCONFIG_SOURCE_URL = "http://www.cloudapi.example/api/recommendconfig/queryRecommendConfig?source=";





    /**
     * Content type of every POST body built in buildRequestBody. It is public, so other code can
     * send JSON with the same UTF-8 type.
     */
    public static final MediaType MEDIATYPE_JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * 二维码的信息展示
     *
     * @param qrCodeRequest
     * @param callBack
     */

    public static void insertSingleQrText(QrCodeRequest qrCodeRequest, final IBaseCallBack callBack) {
        // A fresh Gson with default settings is made for each call. Fields left null in the
        // request object are therefore left out of the JSON.
        Gson gson = new Gson();
        String bodyString = gson.toJson(qrCodeRequest);
        // If qrCodeRequest is null, Gson yields the text "null". JSONObject then rejects it in
        // buildRequestBody, and the callback gets onFailuer with "requestBody == null" before any
        // network call. The same path applies to every POST wrapper.
        okhttpCommonPost(bodyString, INSERT_SINGLE_QR_TEXT_URL, callBack);
    }

    /**
     * 查询广告配置
     *
     * @param adConfigRequest
     * @param callBack
     */
    public static void queryAdConfig(AdConfigRequest adConfigRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(adConfigRequest);
        // Same path as every POST wrapper: the serialized object gains "commonP", is sent as JSON,
        // and the raw response text goes to callBack.
        okhttpCommonPost(bodyString, QUERY_AD_CONFIG_URL, callBack);
    }

    public static void queryQrCodeSay(QrcodeSayRequest qrcodeSayRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(qrcodeSayRequest);
        // Sends the serialized request with the common "commonP" field added; the reply is handed
        // back as unparsed text.
        okhttpCommonPost(bodyString, QUERY_QRCODESAY_URL, callBack);
    }

    public static void qrCodeSayUpdateData(QrCodeSayUpdateDataRequest qrCodeSayUpdateDataRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(qrCodeSayUpdateDataRequest);
        // Posts the update request through the same helper, so an HTTP error status arrives as
        // onFailuer with that status code.
        okhttpCommonPost(bodyString, QRCODE_SAY_UPDATE_DATA_URL, callBack);
    }

    public static void queryChooseMusic(final IBaseCallBack callBack) {
        // This URL has no "?", so okHttpCommonGet calls buildGetCommP(true) before sending.
        okHttpCommonGet(QUERY_CHOOSE_MUSIC_URL, callBack);

    }

    public static void acrosticGenerate(AcrosticRequest acrosticRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(acrosticRequest);
        // Posts the serialized AcrosticRequest with "commonP" added; parsing the result is left to
        // the callback.
        okhttpCommonPost(bodyString, ACROSTIC_INDEX_GENERATE_URL, callBack);
    }

    public static void queryH5Type(final IBaseCallBack callBack) {
        // Plain GET with no arguments; only the common query part from CloudRequestHelper is
        // added.
        okHttpCommonGet(QUERY_H5_TYPE_URL, callBack);
    }

    public static void queryGifType(GifMakeTypeRequest gifMakeTypeRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(gifMakeTypeRequest);
        // Posts the GIF type request; the body is the Gson JSON plus "commonP".
        okhttpCommonPost(bodyString, GIF_MAKE_GET_GIFTYPES_URL, callBack);
    }

    public static void makeGif(GifMakeRequest gifMakeRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(gifMakeRequest);
        // Posts the GIF make request through the shared 30-second-timeout client setup in
        // okhttpCommonPost.
        okhttpCommonPost(bodyString, API_GIFMAKE_MAKE_URL, callBack);
    }



    public static void thirdLoginOrRegister(UserAuthRequest userAuthRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(userAuthRequest);
        // Sent over https because of the URL constant; otherwise it takes the same POST path as
        // the other wrappers.
        okhttpCommonPost(bodyString, API_USER_THIRDLOGINORREGISTER_URL, callBack);

    }

    public static void updateBalance(UserBalanceUpdateRequest userBalanceUpdateRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(userBalanceUpdateRequest);
        // Posts the balance update; a non-2xx reply reaches onFailuer with the HTTP status instead
        // of ERROR_CODE_FAILED.
        okhttpCommonPost(bodyString, API_USER_UPDATEBALANCE_URL, callBack);
    }


    public static void getDailyTaskStatus(UserDailyTaskStatusRequest userDailyTaskStatusRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(userDailyTaskStatusRequest);
        // Posts the daily task status query with the common field added.
        okhttpCommonPost(bodyString, API_USER_GETDAILYTASKSTATUS_URL, callBack);

    }

    public static void inviteUserAddBalance(InviteUserAddBalanceRequest inviteUserAddBalanceRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(inviteUserAddBalanceRequest);
        // Posts the invite reward request over https.
        okhttpCommonPost(bodyString, API_USER_INVITEUSERADDBALANCE_URL, callBack);
    }

    public static void getInvitedUserList(GetInvitedUserListRequest getInvitedUserListRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(getInvitedUserListRequest);
        // Posts the invited-user list query; the list comes back as raw response text.
        okhttpCommonPost(bodyString, API_USER_GETINVITEDUSERLIST_URL, callBack);
    }

    public static void getInvitedMeUserAccountInfo(GetInviteMeUserInfoRequest getInviteMeUserInfoRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(getInviteMeUserInfoRequest);
        // Posts the query for the inviting user's account info.
        okhttpCommonPost(bodyString, API_USER_GETINVITEDMEUSERACCOUNTINFO_URL, callBack);
    }

    public static void loveChatDetails(String dirid, final IBaseCallBack callBack) {
        // dirid is appended exactly as given, with no URL encoding, so it must already be valid in
        // a query string. A null dirid becomes the text "null" through string concatenation.
        okHttpCommonGet(API_LOVESKILL_LOVECHATDETAILS_DIRECTORYID_URL + dirid, callBack);

    }


    public static void feedBackApi(UsersFeedBackRequest usersFeedBackRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(usersFeedBackRequest);
        // Posts the serialized feedback; any failure to build the body is reported synchronously
        // on the calling thread.
        okhttpCommonPost(bodyString, API_FEEDBACK_URL, callBack);
    }

    public static void addLoveStory(LoveStoryRequst loveStoryRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(loveStoryRequest);
        // Posts a new love story record.
        okhttpCommonPost(bodyString, API_LOVESTORY_INSERTDATA_URL, callBack);
    }

    public static void queryLoveStory(LoveStoryQueryRequest loveStoryQueryRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(loveStoryQueryRequest);
        // Posts the love story query; paging or filter fields exist only as far as the request
        // object serializes them.
        okhttpCommonPost(bodyString, API_LOVESTORY_QUERYLOVESTORY_URL, callBack);
    }

    /**
     * One of two incrementViewOrLoveNum overloads. Java picks the endpoint from the argument type:
     * this one goes to the love story counter.
     */
    public static void incrementViewOrLoveNum(LoveViewOrLoveNumRequest loveViewOrLoveNumRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(loveViewOrLoveNumRequest);
        okhttpCommonPost(bodyString, API_LOVESTORY_INCREMENTVIEWORLOVENUM_URL, callBack);
    }

    public static void queryJoke(JokeQueryRequest jokeQueryRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(jokeQueryRequest);
        okhttpCommonPost(bodyString, API_JOKE_QUERYJOKE_URL, callBack);
    }

    /**
     * This overload takes a JokeViewOrLoveNumRequest and goes to the joke counter endpoint
     * instead.
     */
    public static void incrementViewOrLoveNum(JokeViewOrLoveNumRequest jokeViewOrLoveNumRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(jokeViewOrLoveNumRequest);
        okhttpCommonPost(bodyString, API_JOKE_INCREMENTVIEWORLOVENUM_URL, callBack);
    }


    public static void pointChangeRequest(PointsChangeRequest pointsChangeRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(pointsChangeRequest);
        // Posts the points change over https.
        okhttpCommonPost(bodyString, API_MAKEMONEY_POINTSCHANGE_URL, callBack);
    }

    public static void getPointsChangeHistory(PointsChangeHistoryRequest pointsChangeHistoryRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(pointsChangeHistoryRequest);
        // Posts the points history query over http.
        okhttpCommonPost(bodyString, API_MAKEMONEY_POINTSCHANGEHISTORY_URL, callBack);
    }

    public static void getUserBalanceByUserId(GetUserBalanceRequest getUserBalanceRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(getUserBalanceRequest);
        // Posts the balance lookup over https.
        okhttpCommonPost(bodyString, API_USER_GETUSERBALANCEBYUSERID_URL, callBack);
    }


    public static void getUpdateInfo(UpdateInfoRequest updateInfoRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(updateInfoRequest);
        // Posts the update-info query; the caller decides what to do with the returned text.
        okhttpCommonPost(bodyString, API_UPDATE_GETUPDATEINFO_URL, callBack);
    }


    public static void queryBannerConfig(String source, final IBaseCallBack callBack) {
        // source is concatenated unencoded after "source=". For example, "home" gives the constant
        // plus "home", and then the common part is added with the false flag.
        okHttpCommonGet(API_BANNERCONFIG_QUERYBANNERCONFIG_SOURCE_URL + source, callBack);
    }


    public static void queryLove100ThingsDetail(Love100ThingsDetailsRequest love100ThingsDetailsRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(love100ThingsDetailsRequest);
        // Posts the detail query for the love 100 things list.
        okhttpCommonPost(bodyString, QUERY_LOVE_100_THINGS_DETAIL_URL, callBack);
    }

    public static void modifyLoveThingsInfo(ModifyLoveThingsInfoRequest modifyLoveThingsInfoRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(modifyLoveThingsInfoRequest);
        // Posts one modified love-thing entry.
        okhttpCommonPost(bodyString, MODIFY_LOVE_THINGS_INFO_URL, callBack);
    }

    public static void updateUserAllThings(String bodyString, final IBaseCallBack callBack) {
        // bodyString must be the text of a JSON object. Array text or malformed text makes
        // JSONObject throw in buildRequestBody, and the callback gets onFailuer before any request
        // is sent.
        okhttpCommonPost(bodyString, UPDATE_USER_ALL_THINGS_URL, callBack);
    }

    public static void queryUserAllDialies(UserAllDialyRequest userAllDialyRequest, final IBaseCallBack callBack) {
        Gson gson = new Gson();
        String bodyString = gson.toJson(userAllDialyRequest);
        okhttpCommonPost(bodyString, QUERY_USER_ALL_DIARY_URL, callBack);
    }

    public static void insertOneDiary(String bodyString, final IBaseCallBack callBack) {
        // Same rule as updateUserAllThings: the text must parse as a JSON object, or the call
        // fails synchronously.
        okhttpCommonPost(bodyString, INSERT_ONE_RECORD_DIARY_URL, callBack);
    }


    /**
     * 查询关于页面的配置信息
     *
     * @param source
     * @param callBack
     */
    public static void queryAboutConfig(String source, final IBaseCallBack callBack) {
        // The source value is appended unencoded; the URL's "?" selects buildGetCommP(false).
        okHttpCommonGet(API_ABOUTCONFIG_QUERYABOUTCONFIG_SOURCE_URL + source, callBack);
    }

    /**
     * 查询推荐应用列表
     *
     * @param source
     * @param callBack
     */
    public static void queryRecommendConfig(String source, final IBaseCallBack callBack) {
        // Same path as queryAboutConfig, aimed at the recommend config endpoint.
        okHttpCommonGet(API_RECOMMENDCONFIG_QUERYRECOMMENDCONFIG_SOURCE_URL + source, callBack);
    }



    /**
     * 获取bd热门情书的信息
     *
     * @param bdUrl
     * @param callBack
     */
    public static void getBdLoveLetter(String bdUrl, final IBaseCallBack callBack) {
        // The caller's URL still gets CloudRequestHelper's common query part. Whether it is added
        // with true or false depends only on whether bdUrl already contains "?".
        okHttpCommonGet(bdUrl, callBack);
    }


    /**
     * okhttp的post的请求方式
     *
     * @param bodyString
     * @param url
     * @param callBack
     */
    private static void okhttpCommonPost(String bodyString, String url, final IBaseCallBack callBack) {
        // A null body means the JSON could not be parsed or extended. That failure is reported
        // right away on the caller's thread, while every later outcome arrives on an OkHttp
        // thread.
        RequestBody requestBody = buildRequestBody(bodyString);
        if (requestBody == null) {
            callBack.onFailuer(ErrorCode.ERROR_CODE_FAILED, "requestBody == null");
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        // A new client with 30-second connect and read timeouts is built for each POST. The GET
        // and download helpers instead use OkHttp's default 10-second timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // enqueue returns at once, and both callback methods run on an OkHttp background thread.
        // Any UI work inside callBack must switch threads itself.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                // e.toString() carries the exception class name plus its message, so POST network
                // failures always give a non-null message.
                callBack.onFailuer(ErrorCode.ERROR_CODE_FAILED, e.toString());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check, so an error page or error JSON
                // from the server is passed on as the failure message. string() also closes the
                // body.
                String result = response.body().string();
                Log.d(TAG, "onResponse: " + result);
                // isSuccessful covers status 200 to 299. For example, a 500 reply calls
                // onFailuer(500, body) rather than using ERROR_CODE_FAILED.
                if (!response.isSuccessful()) {
                    callBack.onFailuer(response.code(), result);
                    return;
                }
                // The raw text is handed over unparsed; each caller interprets the JSON itself.
                callBack.onSuccess(ErrorCode.ERROR_CODE_SUCCESS, result);

            }
        });
    }

    /**
     * 构建原始接口调用body部分
     *
     * @param params
     * @return
     */
    private static RequestBody buildRequestBody(String params) {
        // Builds the final POST body. For example, {"id":5} becomes {"id":5,"commonP":...}. If the
        // serialized object already has a "commonP" key, put replaces its value.
        String completeString = null;
        try {
            // Throws for text that is not a JSON object, such as "null" or an array. The catch
            // below turns that into a null return.
            JSONObject jsonObject = new JSONObject(params);
            jsonObject.put("commonP", CloudRequestHelper.buildCommonP());
            completeString = jsonObject.toString();

        } catch (Exception e) {
            // Any exception here, including one from buildCommonP, is logged and reported to the
            // caller only as a null body.
            Log.e(TAG, e.getMessage());
            return null;
        }
        // FormBody.create is the inherited static RequestBody.create. The body is the JSON text
        // with MEDIATYPE_JSON, not form-encoded fields.
        return FormBody.create(MEDIATYPE_JSON, completeString);
    }

    private static void okHttpCommonGet(String url, final IBaseCallBack callBack) {
        // A new client with OkHttp defaults is made for each GET; no timeouts are set here.
        OkHttpClient client = new OkHttpClient();
        String completeUrl = "";
        // The "?" test chooses how buildGetCommP forms the common part. QUERY_H5_TYPE_URL has no
        // "?" and gets true, while the "?source=" URLs get false.
        if (url.contains("?")) {
            completeUrl = url + CloudRequestHelper.buildGetCommP(false);
        } else {
            completeUrl = url + CloudRequestHelper.buildGetCommP(true);
        }
        Request request = new Request.Builder()
                .url(completeUrl)
                .get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: " + e.getMessage());
                // Unlike the POST path, a network failure here passes a null message, so callers
                // must accept null.
                callBack.onFailuer(ErrorCode.ERROR_CODE_FAILED, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so non-2xx replies still forward their
                // text as the failure message.
                String resultString = response.body().string();
                Log.d(TAG, "onResponse: " + resultString);
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported with the real HTTP code as the first argument.
                    callBack.onFailuer(response.code(), resultString);
                    return;
                }
                // The success path hands back the raw text with ERROR_CODE_SUCCESS.
                callBack.onSuccess(ErrorCode.ERROR_CODE_SUCCESS, resultString);
            }
        });
    }


    /**
     * 使用okhttp下载图片相关
     * @param urlStr
     * @param destFileDir
     * @param destFileName
     * @param callBack
     */
    public static void downloadImageUrlByOKhttp(final String urlStr, final String destFileDir, final String destFileName, final IBaseCallBack callBack) {
        // The target path is destFileDir joined with destFileName. This helper does not create the
        // directory.
        final File file = new File(destFileDir, destFileName);

        // Any existing file with this name counts as already downloaded, and its content is not
        // checked. This branch calls onSuccess synchronously with file.toString(), which can be a
        // relative path, while a fresh download reports getAbsolutePath().
        if (file.exists()) {
            callBack.onSuccess(ErrorCode.ERROR_CODE_SUCCESS, file.toString());
            return;
        }

        // Default client and a plain GET; no common query part is added to image URLs.
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(urlStr)
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, e.getMessage());
                // Network failures report ERROR_CODE_FAILED with a null message.
                callBack.onFailuer(ErrorCode.ERROR_CODE_FAILED, null);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is copied in 2048-byte chunks, so the whole image is never held in
                // memory at once.
                int len = 0;
                byte[] buffer = new byte[2048];
                FileOutputStream fos = null;
                InputStream inputStream = null;

                try {
                    // An error status is no image: nothing is saved.
                    if (!response.isSuccessful()) {
                        // The finally block still runs after this return, closing the response.
                        callBack.onFailuer(response.code(), null);
                        return;
                    }
                    inputStream = response.body().byteStream();
                    // A missing destination directory makes this throw FileNotFoundException. The
                    // catch then reports ERROR_CODE_FAILED.
                    fos = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);

                    }
                    // Flushes before reporting success, so the callback sees the full content
                    // written to the stream.
                    fos.flush();

                    // The success message is the absolute file path, not the image data.
                    callBack.onSuccess(ErrorCode.ERROR_CODE_SUCCESS, file.getAbsolutePath());


                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    // A partly written file would later pass the exists() check above.
                    file.delete();
                    // Any exception during the copy, including a read or write error partway
                    // through, ends up here with a null message.
                    callBack.onFailuer(ErrorCode.ERROR_CODE_FAILED, null);

                } finally {
                    // fos is null if the failure came before it was opened, such as on a non-2xx
                    // reply. response.close then releases the connection in every case.
                    if (fos != null) {
                        fos.close();
                    }
                    response.close();
                }

            }
        });
    }





}
