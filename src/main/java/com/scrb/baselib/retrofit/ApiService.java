/*
 * Declares each server endpoint as a Retrofit method that returns a cold RxJava Observable, so
 * nothing is sent until it is subscribed; RxThreadUtil and RequestSubscribe in this package supply
 * the threading and the observer. Form calls send url-encoded fields, GET calls send query
 * parameters, and the @Body calls send a prebuilt RequestBody. Most replies are wrapped in
 * BaseBean, whose success flag the caller must check; NewsFlash, SDResult and String replies are
 * not.
 */
package com.scrb.baselib.retrofit;

import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.CommentBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.FinanceTalk;
import com.scrb.baselib.entity.NewsFlash;
import com.scrb.baselib.entity.PublishTalk;
import com.scrb.baselib.entity.SDResult;
import com.scrb.baselib.entity.Sign;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.entity.WindStormBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app server's calls, relative to Constant.REQUEST_BASE_URL.
 */
public interface ApiService {

    /**
     * type, channelId and project are sent alongside phone and password; the reply carries the
     * User in data.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseBean<User>> login(@Field("phone") String phone, @Field("pwd") String pwd, @Field("type") int type,
                                     @Field("channelId") String channelId, @Field("project") String project);

    /**
     * A raw BaseBean: no payload type is declared, so only the success flag and msg are usable.
     */
    @FormUrlEncoded
    @POST("user/sendCodeNew")
    Observable<BaseBean> sendCodeNew(@Field("phone") String phone, @Field("pwd") String pwd, @Field("time") String time,
                                     @Field("type") int type);

    /**
     * Sends both the password and its confirmation as given; nothing here compares them.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseBean> register(@Field("phone") String phone, @Field("confirmPassword") String confirmPassword,
                                  @Field("pwd") String pwd, @Field("code") String code,
                                  @Field("recommendedUid") int recommendedUid, @Field("channelId") String channelId);

    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<BaseBean> resetPassword(@Field("phone") String phone, @Field("confirmPassword") String confirmPassword,
                                       @Field("pwd") String pwd, @Field("code") String code, @Field("channel") String channel);

    @GET("user/getUser")
    Observable<BaseBean<User>> getUser(@Query("id") int id);

    @POST("user/updateUser")
    Observable<BaseBean> updateUser(@Body User bean);

    /**
     * With a String result, the scalars converter returns the raw response text unchanged.
     */
    @Multipart
    @POST("upload/uploadImg")
    Observable<String> uploadImg(@Part MultipartBody.Part file);

    /**
     * imgList is a single form field, so several pictures must be joined into one string before
     * the call.
     */
    @FormUrlEncoded
    @POST("talk/publishTalk")
    Observable<PublishTalk> publishTalk(@Field("userId") int userId, @Field("content") String content,
                                        @Field("imgList") String imgList);

    /**
     * Pages are requested by number and size; when DataBean.hasMore is true, the next request uses
     * pageNum + 1.
     */
    @GET("talk/getTalkList")
    Observable<BaseBean<DataBean<Talk>>> getTalkList(@Query("project") String project, @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize);

    @GET("talk/getAllTalkByUserId")
    Observable<BaseBean<DataBean<Talk>>> getAllTalkByUserId(@Query("userId") int userId, @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);

    /**
     * The page parameter here is named pageNumber, unlike pageNum in the other paged calls.
     */
    @GET("user/getUserFollowList")
    Observable<BaseBean<DataBean<User>>> getUserFollowList(@Query("id") int id, @Query("type") int type,
                                                           @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * follow is a boxed Boolean, sent as its text form in the field.
     */
    @FormUrlEncoded
    @POST("user/follow")
    Observable<BaseBean> follow(@Field("userId") int userId, @Field("followId") int followId, @Field("follow") Boolean follow);

    @GET("user/getRecommandUserList")
    Observable<BaseBean<List<User>>> getRecommandUserList(@Query("id") int id);

    @GET("user/isFollow")
    Observable<BaseBean<Boolean>> isFollow(@Query("by") int by, @Query("params") int params);

    /**
     * Takes a ready RequestBody, such as the JSON of CommentJson, instead of separate fields.
     */
    @POST("talk/getCommentList")
    Observable<BaseBean<DataBean<CommentBean>>> getCommentList(@Body RequestBody map);

    @FormUrlEncoded
    @POST("talk/commentTalk")
    Observable<BaseBean> commentTalk(@Field("id") int id, @Field("selectId") int selectId, @Field("content") String content);

    /**
     * The payload is declared as Double, not Boolean.
     */
    @GET("talk/getIsZan")
    Observable<BaseBean<Double>> getIsZan(@Query("by") int by, @Query("talkId") int talkId, @Query("operation") int operation);

    @FormUrlEncoded
    @POST("talk/userTalkOperation")
    Observable<BaseBean> userTalkOperation(@Field("userId") int userId, @Field("talkId") int talkId, @Field("type") int type,
                                           @Field("content") String content);

    @GET("sign/getSignList")
    Observable<BaseBean<List<Sign>>> getSignList(@Query("id") int id);

    @GET("sign/hasSign")
    Observable<BaseBean> hasSign(@Query("id") int id);

    @FormUrlEncoded
    @POST("sign/signNow")
    Observable<BaseBean> signNow(@Field("id") int id);

    /**
     * Each map entry becomes a query parameter using its value's string form, so numbers and
     * strings can be mixed in one map.
     */
    @GET("wind/getWindData")
    Observable<BaseBean<DataBean<WindStormBean>>> getWindData(@QueryMap HashMap<String, Object> map);

    /**
     * The reply is read straight into NewsFlash, with no BaseBean wrapper.
     */
    @GET("flash/getNewsFlash")
    Observable<NewsFlash> getNewsFlash(@QueryMap HashMap<String, String> map);

    @GET("finance/getFinanceTalk")
    Observable<BaseBean<List<FinanceTalk>>> getFinanceTalk(@Query("date") String date, @Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize);

    @GET
    Observable<String> getPrivacy(@Url String url);

    /**
     * The body is the JSON of UrlParams; SDResult is not wrapped in BaseBean.
     */
    @POST("web/getWebURL")
    Observable<SDResult> getWebURL(@Body RequestBody map);

    /**
     * Same result type as getWebURL, but the channel is sent as a query parameter on a GET.
     */
    @GET("web/getWebURL1")
    Observable<SDResult> getWebURL1(@Query("channel") String param);
}
