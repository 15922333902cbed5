package app.network;

import de.j0_2;

import fg.l_2;
import fg.o_2;
import fg.q_2;
import fg.t_2;
import fg.x_2;

import hd.k_2;

import me.z_2;

import ixvelio.app.remove.network.model.EnhanceImageResponse;
import ixvelio.app.remove.network.model.EraseObjectResponseV5;
import ixvelio.app.remove.network.model.IpInfoModel;
import ixvelio.app.remove.network.model.LargeImageResponse;
import ixvelio.app.remove.network.model.ScanObjectResponse;

public interface ApiService {
    @fg.e_2
    @o_2("https://backend.example/api/apps/transaction.php")
    j0_2<dg.z_2<k_2>> sendTransaction(
            @fg.c_2("deviceID") String device,
            @fg.c_2("os") String os,
            @fg.c_2("sub_id") String subscriptionId,
            @fg.c_2("country") String country,
            @fg.c_2("current_time") long currentTime,
            @fg.c_2("phone_name") String phoneName,
            @fg.c_2("os_version") String osVersion,
            @fg.c_2("version") String version,
            @fg.c_2("extend") int extend,
            @fg.c_2("signature") String signature
    );

    @fg.e_2
    @o_2("https://backend.example/api/apps/register_token.php")
    j0_2<dg.z_2<k_2>> registerToken(
            @fg.c_2("deviceID") String uid,
            @fg.c_2("token_id") String deviceId,
            @fg.c_2("code") String code,
            @fg.c_2("package") String packageName,
            @fg.c_2("os_version") String osVersion,
            @fg.c_2("version") String version,
            @fg.c_2("phone_name") String deviceName,
            @fg.c_2("country") String country,
            @fg.c_2("referrer") String referrer,
            @fg.c_2("install_from_store") boolean installFromStore
    );

    @fg.f_2("https://ipinfo.io/json")
    j0_2<dg.z_2<IpInfoModel>> getIpInfo();

    @l_2
    @o_2("api/v6/ai_detection")
    j0_2<dg.z_2<ScanObjectResponse>> aiDetection(
            @t_2("lang") String lang,
            @q_2 z_2.c_2 file,
            @q_2 z_2.c_2 requestData
    );

    @l_2
    @o_2("api/v6/save_large_image")
    j0_2<dg.z_2<LargeImageResponse>> saveLargeImage(
            @q_2 z_2.c_2 image,
            @q_2 z_2.c_2 imageId,
            @q_2 z_2.c_2 width,
            @q_2 z_2.c_2 height
    );

    @l_2
    @o_2("api/v6/erase")
    j0_2<dg.z_2<EraseObjectResponseV5>> eraseObjectV6(
            @q_2 z_2.c_2 image,
            @q_2 z_2.c_2 imageId,
            @q_2 z_2.c_2 x,
            @q_2 z_2.c_2 y,
            @q_2 z_2.c_2 type
    );

    @l_2
    @o_2("api/v2/enhance")
    j0_2<dg.z_2<EnhanceImageResponse>> enhanceImage(
            @q_2 z_2.c_2 file,
            @q_2 z_2.c_2 requestData,
            @x_2 RequestCallbacks callbacks
    );

    @l_2
    @o_2("api/v2/pro/enhance")
    j0_2<dg.z_2<EnhanceImageResponse>> enhanceImageV2(
            @q_2 z_2.c_2 file,
            @q_2 z_2.c_2 requestData,
            @x_2 RequestCallbacks callbacks
    );
}
