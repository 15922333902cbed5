/*
 * Declares the app's Retrofit HTTP endpoints. Each returns a coroutine Deferred that completes
 * with the raw Retrofit Response, so callers can check status codes themselves. The backend
 * bookkeeping and IP lookup calls use absolute URLs, while the image-processing calls use relative
 * paths resolved against the Retrofit base URL. AuthInterceptor attaches tokens only to URLs
 * starting with the base endpoint string, and TimeoutInterceptor lengthens timeouts for the
 * enhance paths.
 */
package app.network;

import kotlinx.coroutines.Deferred;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.Response;

import kotlin.Unit;

import okhttp3.MultipartBody;

import ixvelio.app.remove.network.model.EnhanceImageResponse;
import ixvelio.app.remove.network.model.EraseObjectResponseV5;
import ixvelio.app.remove.network.model.IpInfoModel;
import ixvelio.app.remove.network.model.LargeImageResponse;
import ixvelio.app.remove.network.model.ScanObjectResponse;

public interface ApiService {
    /**
     * Fields are sent as an application/x-www-form-urlencoded body, and the absolute URL overrides
     * the Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/apps/transaction.php")
    Deferred<Response<Unit>> sendTransaction(
            @Field("deviceID") String device,
            @Field("os") String os,
            @Field("sub_id") String subscriptionId,
            @Field("country") String country,
            @Field("current_time") long currentTime,
            @Field("phone_name") String phoneName,
            @Field("os_version") String osVersion,
            @Field("version") String version,
            @Field("extend") int extend,
            @Field("signature") String signature
    );

    @FormUrlEncoded
    @POST("https://backend.example/api/apps/register_token.php")
    Deferred<Response<Unit>> registerToken(
            @Field("deviceID") String deviceId,
            @Field("token_id") String tokenId,
            @Field("code") String code,
            @Field("package") String packageName,
            @Field("os_version") String osVersion,
            @Field("version") String version,
            @Field("phone_name") String deviceName,
            @Field("country") String country,
            @Field("referrer") String referrer,
            @Field("install_from_store") boolean installFromStore
    );

    @GET("https://ipinfo.io/json")
    Deferred<Response<IpInfoModel>> getIpInfo();

    @Multipart
    @POST("api/v6/ai_detection")
    Deferred<Response<ScanObjectResponse>> aiDetection(
            @Query("lang") String lang,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part requestData
    );

    @Multipart
    @POST("api/v6/save_large_image")
    Deferred<Response<LargeImageResponse>> saveLargeImage(
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part imageId,
            @Part MultipartBody.Part width,
            @Part MultipartBody.Part height
    );

    /**
     * The image, its id and the x, y and type values travel as separate parts, each built as a
     * part by the caller.
     */
    @Multipart
    @POST("api/v6/erase")
    Deferred<Response<EraseObjectResponseV5>> eraseObjectV6(
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part imageId,
            @Part MultipartBody.Part x,
            @Part MultipartBody.Part y,
            @Part MultipartBody.Part type
    );

    @Multipart
    @POST("api/v2/enhance")
    Deferred<Response<EnhanceImageResponse>> enhanceImage(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part requestData,
            @Tag RequestCallbacks callbacks
    );

    /**
     * Same parts and tag as enhanceImage, posted to the pro path, which TimeoutInterceptor also
     * matches.
     */
    @Multipart
    @POST("api/v2/pro/enhance")
    Deferred<Response<EnhanceImageResponse>> enhanceImageV2(
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part requestData,
            @Tag RequestCallbacks callbacks
    );
}
