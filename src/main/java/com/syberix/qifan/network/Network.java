/*
 * Builds one shared OkHttpClient when the class loads and hands out Retrofit service proxies that
 * are created lazily, with one cached proxy per interface. The client uses the platform's default
 * HttpsURLConnection hostname verifier and a LogInterceptor. Each getter feeds that same client,
 * the base URL in FanerConstant.MyBaseUrl and the RxJava2 call adapter into a new
 * Retrofit.Builder. A getter builds its proxy on the first call, keeps it in a static field and
 * returns that field after that, so callers can simply call the getter whenever they need the
 * service.
 */
package com.syberix.qifan.network;

import com.syberix.qifan.Tim.scenes.net.LiveRoomApi;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.network.api.CircleApi;
import com.syberix.qifan.network.api.CourseApi;
import com.syberix.qifan.network.api.FanerVideoGetTutorApi;
import com.syberix.qifan.network.api.FanerVideoGetVideoApi;
import com.syberix.qifan.network.api.HomeBannerApi;
import com.syberix.qifan.network.api.HomePageBeanApi;
import com.syberix.qifan.network.api.LoginCodeApi;
import com.syberix.qifan.network.api.LoginPhoneApi;
import com.syberix.qifan.network.api.MoreRecomTutorApi;
import com.syberix.qifan.network.api.MusicApi;
import com.syberix.qifan.network.api.OneToOneCourseSituaitionApi;
import com.syberix.qifan.network.api.PayCourseApi;
import com.syberix.qifan.network.api.SearchCircleApi;
import com.syberix.qifan.network.api.SearchMusicApi;
import com.syberix.qifan.network.api.SearchOneToOneApi;
import com.syberix.qifan.network.api.SearchTutorApi;
import com.syberix.qifan.network.api.SearchVideoApi;
import com.syberix.qifan.network.api.SetpassApi;
import com.syberix.qifan.network.api.SetpassCodeApi;
import com.syberix.qifan.network.api.TutorMainCircleApi;
import com.syberix.qifan.network.api.TutorMainExampleApi;
import com.syberix.qifan.network.api.TutorMainOneToOneApi;
import com.syberix.qifan.network.api.UserBalanceApi;
import com.syberix.qifan.network.api.UtilApi;
import com.syberix.qifan.network.api.VideoInfoApi;
import com.syberix.qifan.util.LogInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only static state and static methods, so no instance is ever needed.
 */
public class Network {

    private static OkHttpClient okHttpClient;
    static {
        // Static initializers run in source order, so this block runs before the two factory
        // fields below are set. getHttpsClient reads neither of them, so it does not depend on
        // that order. An exception thrown here fails class initialization, and any later use of
        // Network then throws NoClassDefFoundError.
        okHttpClient = getHttpsClient();
    }
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    /**
     * All getters share this one factory. Because it is made with create(), its calls run
     * synchronously on whichever thread subscribes, so callers pick their threads with subscribeOn
     * and observeOn.
     */
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();



    /**
     * Each cache field has the same name as its interface. In an expression such as HomeBannerApi
     * == null the name resolves to the field, while HomeBannerApi.class is a class literal and
     * still names the interface, which is why the getters compile. A null value means the proxy
     * has not been built yet.
     */
    private static HomeBannerApi HomeBannerApi;
    private static HomePageBeanApi HomePageBeanApi;
    private static LoginCodeApi LoginCodeApi;
    private static LoginPhoneApi LoginPhoneApi;
    private static VideoInfoApi VideoInfoApi;
    private static SearchVideoApi SearchVideoApi;
    private static SearchTutorApi SearchTutorApi;
    private static SearchMusicApi SearchMusicApi;
    private static SearchCircleApi SearchCircleApi;
    private static SearchOneToOneApi SearchOneToOneApi;
    private static FanerVideoGetVideoApi FanerVideoGetVideoApi;
    private static FanerVideoGetTutorApi FanerVideoGetTutorApi;
    private static TutorMainExampleApi TutorMainExampleApi;
    private static TutorMainOneToOneApi TutorMainOneToOneApi;
    private static TutorMainCircleApi TutorMainCircleApi;
    private static MoreRecomTutorApi MoreRecomTutorApi;
    private static CourseApi CourseApi;
    private static CircleApi CircleApi;
    private static MusicApi MusicApi;
    private static OneToOneCourseSituaitionApi OneToOneCourseSituaitionApi;
    private static PayCourseApi PayCourseApi;
    private static UserBalanceApi UserBalanceApi;
    private static SetpassApi SetpassApi;
    private static SetpassCodeApi SetpassCodeApi;
    private static UtilApi UtilApi;

    /**
     * 获取ok的https的client
     */
    private static OkHttpClient getHttpsClient(){
        //获取okhttp client构建器
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        //checkHostName
        //如果是合法的则返回true，不合法返回false
        builder.hostnameVerifier(new HostnameVerifier() {
            // Replaces OkHttp's own hostname check, so the answer is whatever the platform's
            // default HttpsURLConnection verifier returns for this host and session. If it returns
            // false, OkHttp aborts the TLS connection with an SSLPeerUnverifiedException before
            // any request is sent.
            @Override
            public boolean verify(String hostname, SSLSession sslSession) {
                //在这里实现判断是否安全
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
            }
        });

        // Registered as an application interceptor, so it sees each call once, before OkHttp's own
        // retry and redirect handling. It applies to every Retrofit service built on this client.
        builder.addInterceptor(new LogInterceptor());
        // The builder starts from new OkHttpClient().newBuilder(), so timeouts, the connection
        // pool and the other settings keep OkHttp's defaults apart from the two changes above. The
        // built client is immutable and shared by all services, which lets them reuse pooled
        // connections.
        return builder.build();
    }

    /**
     * Returns the cached HomeBannerApi proxy and builds it on the first call. The getters below
     * follow the same pattern, each with its own field and interface.
     */
    public static HomeBannerApi getHomeBannerApi(){
        // FanerConstant.MyBaseUrl is read only here, while building, so the proxy keeps the base
        // URL it saw on its first call.
        if(HomeBannerApi == null){
            // Retrofit throws IllegalArgumentException unless the base URL is a valid http or
            // https URL whose path ends in '/'. create then checks that HomeBannerApi is an
            // interface and returns a dynamic proxy whose methods become HTTP calls on
            // okHttpClient.
            HomeBannerApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(HomeBannerApi.class);
        }
        // Later calls skip the build and return this same proxy, so the method metadata it has
        // parsed is reused.
        return HomeBannerApi;
    }
    /**
     * Gets its own Retrofit instance but shares okHttpClient, so its requests and the banner
     * service's requests use the same connection pool.
     */
    public static HomePageBeanApi getHomePageBeanApi(){
        if(HomePageBeanApi == null){
            HomePageBeanApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(HomePageBeanApi.class);
        }
        return HomePageBeanApi;
    }
    /**
     * Built on the same client, so login-code requests also pass through LogInterceptor and the
     * platform hostname check.
     */
    public static LoginCodeApi getLoginCodeApi(){
        if(LoginCodeApi == null){
            LoginCodeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LoginCodeApi.class);
        }
        return LoginCodeApi;
    }
    /**
     * If the builder throws, the exception escapes from this first call and the field stays null,
     * so the next call tries the build again.
     */
    public static LoginPhoneApi getLoginPhoneApi(){
        if(LoginPhoneApi == null){
            LoginPhoneApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LoginPhoneApi.class);
        }
        return LoginPhoneApi;
    }
    /**
     * Like the others, this never returns null: it either returns the built proxy or throws from
     * the builder chain.
     */
    public static VideoInfoApi getVideoInfoApi(){
        if(VideoInfoApi == null){
            VideoInfoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(VideoInfoApi.class);
        }
        return VideoInfoApi;
    }
    public static SearchVideoApi getSearchVideoApi(){
        if(SearchVideoApi == null){
            SearchVideoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SearchVideoApi.class);
        }
        return SearchVideoApi;
    }
    public static SearchTutorApi getSearchTutorApi(){
        if(SearchTutorApi == null){
            SearchTutorApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SearchTutorApi.class);
        }
        return SearchTutorApi;
    }
    public static SearchMusicApi getSearchMusicApi(){
        if(SearchMusicApi == null){
            SearchMusicApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SearchMusicApi.class);
        }
        return SearchMusicApi;
    }
    public static SearchCircleApi getSearchCircleApi(){
        if(SearchCircleApi == null){
            SearchCircleApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SearchCircleApi.class);
        }
        return SearchCircleApi;
    }
    /**
     * Each getter builds its own Retrofit object from the same settings. Changing the base URL,
     * client or adapter therefore means editing every builder chain, including the one in
     * getLiveRoomApi at the end.
     */
    public static SearchOneToOneApi getSearchOneToOneApi(){
        if(SearchOneToOneApi == null){
            SearchOneToOneApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SearchOneToOneApi.class);
        }
        return SearchOneToOneApi;
    }
    /**
     * A service method's return type is checked against the registered call adapter only when that
     * method is first invoked, so an unsupported type fails at that call, not here.
     */
    public static FanerVideoGetVideoApi getFanerVideoGetVideoApi(){
        if(FanerVideoGetVideoApi == null){
            FanerVideoGetVideoApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(FanerVideoGetVideoApi.class);
        }
        return FanerVideoGetVideoApi;
    }
    public static FanerVideoGetTutorApi getFanerVideoGetTutorApi(){
        if(FanerVideoGetTutorApi == null){
            FanerVideoGetTutorApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(FanerVideoGetTutorApi.class);
        }
        return FanerVideoGetTutorApi;
    }
    public static TutorMainExampleApi getTutorMainExampleApi(){
        if(TutorMainExampleApi == null){
            TutorMainExampleApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(TutorMainExampleApi.class);
        }
        return TutorMainExampleApi;
    }
    public static TutorMainOneToOneApi getTutorMainOneToOneApi(){
        if(TutorMainOneToOneApi == null){
            TutorMainOneToOneApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(TutorMainOneToOneApi.class);
        }
        return TutorMainOneToOneApi;
    }
    public static TutorMainCircleApi getTutorMainCircleApi(){
        if(TutorMainCircleApi == null){
            TutorMainCircleApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(TutorMainCircleApi.class);
        }
        return TutorMainCircleApi;
    }
    public static MoreRecomTutorApi getMoreRecomTutorApi(){
        if(MoreRecomTutorApi == null){
            MoreRecomTutorApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(MoreRecomTutorApi.class);
        }
        return MoreRecomTutorApi;
    }
    /**
     * Every call to one of this proxy's methods creates a new OkHttp Call, so the cached object
     * can be reused for many requests without carrying state between them.
     */
    public static CourseApi getCourseApi(){
        if(CourseApi == null){
            CourseApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CourseApi.class);
        }
        return CourseApi;
    }
    public static CircleApi getCircleApi(){
        if(CircleApi == null){
            CircleApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CircleApi.class);
        }
        return CircleApi;
    }
    /**
     * The music and search-music services are separate interfaces with separate cache fields, so
     * building one does not build the other.
     */
    public static MusicApi getMusicApi(){
        if(MusicApi == null){
            MusicApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(MusicApi.class);
        }
        return MusicApi;
    }
    public static OneToOneCourseSituaitionApi getOneToOneCourseSituaitionApi(){
        if(OneToOneCourseSituaitionApi == null){
            OneToOneCourseSituaitionApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(OneToOneCourseSituaitionApi.class);
        }
        return OneToOneCourseSituaitionApi;
    }
    /**
     * The RxJava adapter makes the returned stream cold: nothing is sent until it is subscribed,
     * and each new subscription sends the request again.
     */
    public static PayCourseApi getPayCourseApi(){
        if(PayCourseApi == null){
            PayCourseApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(PayCourseApi.class);
        }
        return PayCourseApi;
    }
    /**
     * Balance requests share the same client settings as every other service here, including the
     * hostname verifier set in getHttpsClient.
     */
    public static UserBalanceApi getUserBalanceApi(){
        if(UserBalanceApi == null){
            UserBalanceApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(UserBalanceApi.class);
        }
        return UserBalanceApi;
    }
    public static SetpassApi getSetpassApi(){
        if(SetpassApi == null){
            SetpassApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SetpassApi.class);
        }
        return SetpassApi;
    }
    /**
     * SetpassApi and SetpassCodeApi are cached on their own, so each getter builds at most its own
     * proxy.
     */
    public static SetpassCodeApi getSetpassCodeApi(){
        if(SetpassCodeApi == null){
            SetpassCodeApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SetpassCodeApi.class);
        }
        return SetpassCodeApi;
    }
    public static UtilApi getUtilApi(){
        if(UtilApi == null){
            UtilApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(UtilApi.class);
        }
        return UtilApi;
    }

    /**
     * Declared apart from the other cache fields and typed with an interface from the
     * Tim.scenes.net package, yet built the same way and against the same FanerConstant.MyBaseUrl.
     */
    private static LiveRoomApi LiveRoomApi;

    /**
     * Follows the same lazy pattern: the first call builds the proxy and later calls return it.
     */
    public static LiveRoomApi getLiveRoomApi(){
        if(LiveRoomApi == null){
            LiveRoomApi = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(FanerConstant.MyBaseUrl)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LiveRoomApi.class);
        }
        // Returns the cached proxy. A failed build throws instead of reaching this line, which
        // leaves LiveRoomApi null so a later call can try again.
        return LiveRoomApi;
    }
}
