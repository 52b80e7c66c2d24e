package app.api;

import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.CloudPatternDirBean;
import com.dranevel.yuanwang.bean.LocalPatternDirBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Pattern folders of the local server and the cloud, on the same base URL as ApiService.
 */
public interface DataHelper {

    // 本地花型目录
    @FormUrlEncoded
    @POST("pattern/localDir")
    Observable<LocalPatternDirBean> getLocalPatternDir(@Field("token") String token,
                                                       @Field("mfid") String mfid,
                                                       @Field("path") String path,
                                                       @Field("type") String type,
                                                       @Field("page") Integer page);

    // 本地花型上传到云端
    @FormUrlEncoded
    @POST("pattern/transmit")
    Observable<BaseBean> transmitPattern(@Field("token") String token,
                                         @Field("mfid") String mfid,
                                         @Field("phone") String phone,
                                         @Field("file_name") String fileName);

    // 云端花型列表
    @FormUrlEncoded
    @POST("pattern/cloudList")
    Observable<CloudPatternDirBean> getCloudPatterns(@Field("token") String token,
                                                     @Field("mfid") String mfid);

    // 云端花型删除
    @FormUrlEncoded
    @POST("pattern/cloudDelete")
    Observable<BaseBean> deleteCloudPattern(@Field("token") String token,
                                            @Field("mfid") String mfid,
                                            @Field("flower_name") String flowerName);

    // 云端花型下载到本地服务器
    @FormUrlEncoded
    @POST("pattern/cloudTransmit")
    Observable<BaseBean> transmitCloudPattern(@Field("token") String token,
                                              @Field("mfid") String mfid,
                                              @Field("folder_id") String folderId,
                                              @Field("flower_name") String flowerName);
}
