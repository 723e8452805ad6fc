/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, and Retrofit resolves each
 * relative path against the base URL its instance was built with. Sign-in and profile calls return
 * UserInfo, content and exam lookups forward a caller-built query map, and order, coupon, comment
 * and like writes send a caller-prepared RequestBody. With Retrofit's RxJava adapter, calling a
 * method only builds the Observable, and the request goes out when that Observable is subscribed.
 * getWxUserInfo and getAccessToken parse a bare model, and the two captcha calls return the raw
 * ResponseBody without the BaseResponse envelope.
 */
package api;

import com.melsaren.oneoffice.mode.AccessToken;
import com.melsaren.oneoffice.mode.BuyMode;
import com.melsaren.oneoffice.mode.CommunityMode;
import com.melsaren.oneoffice.mode.ComputerUrl;
import com.melsaren.oneoffice.mode.DiscountBeans;
import com.melsaren.oneoffice.mode.Dynamic;
import com.melsaren.oneoffice.mode.ExamVideoMode;
import com.melsaren.oneoffice.mode.ExamVideoTitle;
import com.melsaren.oneoffice.mode.Limit;
import com.melsaren.oneoffice.mode.LinkMode;
import com.melsaren.oneoffice.mode.Order;
import com.melsaren.oneoffice.mode.Product;
import com.melsaren.oneoffice.mode.QQGroupMode;
import com.melsaren.oneoffice.mode.Setting;
import com.melsaren.oneoffice.mode.StudyWeChatrOrQQ;
import com.melsaren.oneoffice.mode.UrlInfo;
import com.melsaren.oneoffice.mode.WXUserInfo;
import com.melsaren.oneoffice.model.BannerBean;
import com.melsaren.oneoffice.model.BaseVideoCourse;
import com.melsaren.oneoffice.model.Comment;
import com.melsaren.oneoffice.model.ComprehensiveDetails;
import com.melsaren.oneoffice.model.ComputerNew;
import com.melsaren.oneoffice.model.ComputerV2;
import com.melsaren.oneoffice.model.FreeLiveBeans;
import com.melsaren.oneoffice.model.LimitedOffers;
import com.melsaren.oneoffice.model.LinkBean;
import com.melsaren.oneoffice.model.LiveCourse;
import com.melsaren.oneoffice.model.LiveFree;
import com.melsaren.oneoffice.model.MineCourse;
import com.melsaren.oneoffice.model.MultipleChoiceVideo;
import com.melsaren.oneoffice.model.MyCoupon;
import com.melsaren.oneoffice.model.QiNiuToken;
import com.melsaren.oneoffice.model.QqCustomer;
import com.melsaren.oneoffice.model.SpecialBean;
import com.melsaren.oneoffice.model.TranscriptBeans;
import com.melsaren.oneoffice.model.UserInfo;
import com.melsaren.oneoffice.model.VideoCourseInfo;
import com.melsaren.oneoffice.model.VipBean;
import com.melsaren.oneoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit endpoint declarations. Each method returns an Observable wrapping the parsed reply, mostly a
 * BaseResponse around the model class. Many methods add a fixed "Cache-Control: public,
 * max-age=30" request header, so those requests allow a cached reply up to 30 seconds old. Several
 * paths are declared more than once and differ only in parameter or result types, so check every
 * method on a path before changing it.
 */
public interface ApiService {

    //获取app的地址信息
    @GET("app/2")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<UrlInfo>> getAppUrlInfo();

    //    登录
    @Headers("Cache-Control: public, max-age=30")
    @POST("login")
    Observable<BaseResponse<UserInfo>> login(@Body RequestBody requestBody);

    //  忘记密码
    @POST("forget")
    Observable<ResponseBody> getPasswordResetCaptcha(@Body RequestBody requestBody);


    /**
     * 修改密码
     */
    @POST("forget")
    Observable<BaseResponse<String>> resetPassword(@Body RequestBody requestBody);

    //    注册
    @POST("register")
    Observable<ResponseBody> getRegisterCaptcha(@Body RequestBody requestBody);


    /**
     * Same "register" path as getRegisterCaptcha. This one parses the reply as BaseResponse<String>,
     * while getRegisterCaptcha returns the raw ResponseBody unparsed.
     */
    @POST("register")
    Observable<BaseResponse<String>> register(@Body RequestBody requestBody);

    //获取微信用户信息
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("userinfo")
    Observable<WXUserInfo> getWxUserInfo(@QueryMap Map<String, String> options);

    //    获取个人基本资料
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("info")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    //    微信登录
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("wechat")
    Observable<BaseResponse<UserInfo>> loginWithWechat(@Body RequestBody requestBody);


    //修改个人信息
    @Headers({"Cache-Control: public, max-age=30"})
    @PUT("info")
    Observable<BaseResponse<String>> updateUserInfo(@Body RequestBody requestBody);


    //获取类型参数
    @GET("type")
    Observable<BaseResponse<Product>> getProductTypes(@QueryMap Map<String, Object> options);


    //获取所有的链接地址
    @GET("link")
    Observable<BaseResponse<Map<String, LinkMode>>> getLinkModes(@Query("type") String type, @Query("applyType") String applyType);

    //反馈
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("feedback")
    Observable<BaseResponse<String>> submitFeedback(@Body RequestBody requestBody);

    //获取学习群
    @GET("qq")
    Observable<BaseResponse<StudyWeChatrOrQQ>> getStudyWeChatOrQq(@Query("type") int type, @Query("applyType") int applyType);

    /**
     * Shares the "qq" path with getStudyWeChatOrQq but sends no type or applyType parameters. It
     * expects the data field to be a list of QQGroupMode rather than a single StudyWeChatrOrQQ, so
     * the server's reply must fit whichever model the caller picked.
     */
    @GET("qq")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ArrayList<QQGroupMode>>> getQqGroups();

    //    获取精选课程
    @GET("product")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ArrayList<SpecialBean>>> getSpecialProducts(@QueryMap Map<String, String> options);

    //获取直播课程
    @GET("live")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<LiveCourse>> getLiveCourse(@QueryMap Map<String, String> options);

    //获取直播详情
    @GET("live/{id}")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<LiveCourse.CourseBean.LiveListBean>> getLiveDetail(@Path("id") String id);


    //获取我的课程
    @GET("function")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ArrayList<MineCourse>>> getMineCourses(@QueryMap Map<String, String> options);

    //获取视频课程
    @GET("video/{type}/{softwareType}/{applyType}/{special}")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<BaseVideoCourse>> getVideoCourse(@Path("type") String type, @Path("softwareType") String softwareType, @Path("applyType") String applyType, @Path("special") String special);

    //根据软件类型 获取考试动态和视频教程
    @GET("operation")
    Observable<BaseResponse<Map<String, List<ExamVideoMode>>>> getOperationExamVideos(@Query("applyType") int applyType, @Query("level") String level, @Query("type") String softwareType);

    //获取考试动态标题
    @GET("operation/{id}")
    Observable<BaseResponse<ExamVideoTitle>> getExamVideoTitle(@Path("id") int id);


    // 获取vip信息
    @GET("qualifications")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ArrayList<VipBean>>> getVipQualifications(@QueryMap Map<String, String> options);


    //获取计算机考题数据地址
    @GET("computer")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ComputerUrl>> getComputerUrl();

    //根据类型获取计算机数据
    @GET("computer2")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<List<ComputerNew>>> getComputerNew(@QueryMap Map<String, String> options);


    //获取用户成绩单
    @GET("achievement")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<TranscriptBeans>> getTranscript(@QueryMap Map<String, String> options);

    //获取计算机数据（新）
    @GET("computer2")
    Observable<BaseResponse<List<ComputerV2>>> getComputerV2(@Query("applyType") String applyType);

    //存储成绩单
    @POST("achievement")
    Observable<BaseResponse<String>> postTranscript(@Body RequestBody requestBody);

    //get订单
    @GET("order")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<Order>> getOrders(@QueryMap Map<String, String> options);


    //打折和优惠券
    @GET("discount")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<DiscountBeans>> getDiscounts(@QueryMap Map<String, String> options);

    //获取购买信息
    @GET("buy")
    Observable<BaseResponse<List<BuyMode>>> getBuyList();

    //获取综合详情
    @GET("newoperation")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ComprehensiveDetails>> getNewOperation(@QueryMap Map<String, String> options);


    //获取动态
    @GET("state")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ArrayList<Dynamic>>> getDynamics(@QueryMap Map<String, String> options);

    //    获取优惠信息
    @GET("sale")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ArrayList<LimitedOffers>>> getLimitedOffers(@QueryMap Map<String, String> options);


    //    获取免费直播
    @GET("live")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ArrayList<LiveFree>>> getLiveFree(@QueryMap Map<String, String> options);

    //    获取免费直播详情
    @GET("live/{id}")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<FreeLiveBeans>> getFreeLive(@Path("id") String id);


    //获取banner
    @GET("banner")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<BannerBean>>> getBanners(@QueryMap Map<String, String> options);

    //获取考点信息
    @GET("selectExamInfo")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<VideoCourseInfo>> getExamInfo(@QueryMap Map<String, String> options);

    //修改考点信息
    @GET("updateExamInfo")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> updateExamInfo(@QueryMap Map<String, String> options);

    //预约
    @POST("appointment")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> createAppointment(@Body RequestBody requestBody);

    @GET("setting")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<Setting>> getSetting(@QueryMap Map<String, String> options);

    //创建订单
    @POST("order")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> createOrder(
            @Body RequestBody requestBody
    );

    /**
     * Takes no parameters, so the server can only tell whose application to cancel from the
     * request headers. The header lets an HTTP cache answer a repeat call within 30 seconds with
     * the earlier reply, if the client has a cache, and in that case the second cancel would not
     * reach the server.
     */
    @GET("cancel")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> cancelApplication();

    //激活订单
    @POST("order/activation")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> activateOrder(@Body RequestBody requestBody);

    /**
     * Like cancelApplication, this is a parameterless GET carrying the 30-second Cache-Control
     * header. If a cache holds an earlier logout reply, a second call inside that window can be
     * served locally without the server seeing it.
     */
    @GET("logout")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> logout();

    /**
     * Writes a comment, and getComments reads them back from the same "comment" path with GET.
     * OkHttp's response cache only stores and serves GET replies, so here the Cache-Control header
     * is sent to the server but never makes this POST come from a local cache.
     */
    @POST("comment")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> postComment(@Body RequestBody requestBody);

    /**
     * Creates a like from the caller's RequestBody on "like". Changing an existing like goes
     * through updateLike, which uses PUT with the id and type in the path instead of a body.
     */
    @POST("like")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> postLike(@Body RequestBody requestBody);

    /**
     * Forwards the caller's query map unchanged and parses the data field as CommunityMode, so
     * paging or filtering is set entirely by the keys the caller puts in the map.
     */
    @GET("information")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<CommunityMode>> getCommunityInfo(@QueryMap Map<String, String> options);

    /**
     * Read side of postComment on the same path. Because this is a GET with max-age=30, a list
     * fetched right after posting may be a cached copy that does not yet show the new comment.
     */
    @GET("comment")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<Comment>> getComments(@QueryMap Map<String, String> options);

    /**
     * Both path values are percent-encoded by Retrofit, so a slash inside id becomes %2F and
     * cannot add a path segment; for example, id "7" and type "1" give "like/7/1". A null for
     * either value makes Retrofit throw an IllegalArgumentException before any request is sent.
     */
    @PUT("like/{id}/{type}")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> updateLike(@Path("id") String id, @Path("type") String type);

    //    获取客服
    @GET("customer")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<QqCustomer>> getQqCustomer(@Query("applyType") int applyType);

    //    获取链接
    @GET("links")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<LinkBean>> getLinks(@QueryMap Map<String, String> options);

    //    修改已查看状态
    @PUT("exposure/{id}")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> markExposureSeen(@Path("id") int id);

    /**
     * Builds exactly the same request as markExposureSeen, with the same path, the same int
     * parameter and the same header, so the two can be used interchangeably. An id of 42 becomes
     * "exposure/42".
     */
    @PUT("exposure/{id}")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> markExposureRead(@Path("id") int id);

    /**
     * Third declaration of PUT "exposure/{id}", taking the id as a String rather than an int. The
     * value goes into the path as given after percent-encoding, so "42" produces the same request
     * as the int variants with 42.
     */
    @PUT("exposure/{id}")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> updateExposureStatus(@Path("id") String id);

    //获取我的优惠券
    @GET("house")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ArrayList<MyCoupon>>> getMyCoupons(@QueryMap Map<String, String> options);

    /**
     * Adds a coupon by POSTing to "house", the path that getMyCoupons reads with GET. Since a
     * cached GET may be up to 30 seconds old, the coupon list can lag behind a coupon added just
     * before.
     */
    @POST("house")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<String>> addCoupon(@Body RequestBody requestBody);


    //获取限制信息
    @GET("restrict")
    Observable<BaseResponse<List<Limit>>> getRestrictLimits(@Query("applyType") int applyType);

    /**
     * The data field is typed Object, so the converter picks a generic representation and callers
     * must cast it themselves. Unlike most endpoints here, both restrict calls send no
     * Cache-Control header.
     */
    @POST("restrict")
    Observable<BaseResponse<Object>> submitRestrict(@Body RequestBody requestBody);

    //    接收七牛云的token
    @POST("token")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<QiNiuToken>> getQiniuToken();

    //    获取access_token
    @GET("access_token")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<AccessToken> getAccessToken(@QueryMap Map<String, String> options);

    //获取选择题
    @GET("classification")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<MultipleChoiceVideo>> getMultipleChoiceVideos(@QueryMap Map<String, String> options);

    //按排序获取详情
    @GET("getOperationBySort")
    @Headers({"Cache-Control: public, max-age=30"})
    Observable<BaseResponse<ComprehensiveDetails>> getSortedOperation(@QueryMap Map<String, String> options);
}
