package repository;

import java.util.List;

import cn.torretia.newmymvpkotlin.data.publicdata.AssignList;
import cn.torretia.newmymvpkotlin.data.publicdata.FamilyMainData;
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData;
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData;
import cn.torretia.newmymvpkotlin.data.publicdata.MemberStatData;
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean;
import cn.torretia.newmymvpkotlin.data.publicdata.OpinionData;
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData;
import cn.torretia.newmymvpkotlin.data.publicdata.TaskStatsData;
import cn.torretia.newmymvpkotlin.data.publicdata.ToDayDate;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The app's server. Each body is the JSON of BundleUtils.newParams (with "token") plus the fields named. */
public interface Api {
    /**
     * Each Call runs once. Use clone() to send the same request again.
     */
    @POST("user/login") // userId, userType (2 WeChat, 3 QQ), openid, mobile, avatar, nickname; no token
    Call<NewBaseBean<LoginData>> login(@Body RequestBody body);

    @POST("user/delete") // ids
    Call<NewBaseBean<Boolean>> deleteAccount(@Body RequestBody body);

    @POST("user/opinion") // userId, userName, contact, message
    Call<NewBaseBean<OpinionData>> postOpinion(@Body RequestBody body);

    @POST("public/resource") // type, category
    Call<NewBaseBean<List<PublicResourceData>>> getPublicResource(@Body RequestBody body);

    /**
     * The body holds only the token.
     */
    @POST("family/info")
    Call<NewBaseBean<FamilyMainData>> getFamilyInfo(@Body RequestBody body);

    @POST("family/create") // avatarUrl, nickname, taskArr
    Call<NewBaseBean<Boolean>> submitTasks(@Body RequestBody body);

    @POST("family/join") // avatarUrl, nickname, familyNo or familyMemberNo
    Call<NewBaseBean<Boolean>> joinFamily(@Body RequestBody body);

    @POST("family/addMember") // familyId, avatarUrl; answers the new member's number
    Call<NewBaseBean<String>> addMember(@Body RequestBody body);

    /**
     * The body holds only the token.
     */
    @POST("task/templates")
    Call<NewBaseBean<List<HomeTaskData>>> homeTasks(@Body RequestBody body);

    @POST("task/list") // familyId
    Call<NewBaseBean<List<HomeTaskData>>> getTaskList(@Body RequestBody body);

    @POST("task/add") // familyId, taskName, taskScore, cnt, iconUrl
    Call<NewBaseBean<Boolean>> addTask(@Body RequestBody body);

    /**
     * Gson leaves null map values out by default, so a field put as null is not sent.
     */
    @POST("task/update") // familyId, taskId, and any of taskName, taskScore, cnt, iconUrl
    Call<NewBaseBean<Boolean>> updateTask(@Body RequestBody body);

    @POST("task/delete") // familyId, taskId
    Call<NewBaseBean<Boolean>> deleteTask(@Body RequestBody body);

    @POST("task/assign") // familyId, taskId, familyMemberId
    Call<NewBaseBean<Boolean>> assignTask(@Body RequestBody body);

    @POST("task/finish") // familyId, familyMemberId, taskId, date (yyyy-MM-dd or yyyy年MM月dd日)
    Call<NewBaseBean<Boolean>> finishTask(@Body RequestBody body);

    @POST("task/assigned") // familyId, status (0 all, -1 unfinished)
    Call<NewBaseBean<List<AssignList>>> getAssignLists(@Body RequestBody body);

    @POST("task/today") // familyId, familyMemberId
    Call<NewBaseBean<ToDayDate>> getTodayTasks(@Body RequestBody body);

    /**
     * date may be absent. Omit the key or leave it null, which Gson drops.
     */
    @POST("stats/member") // familyId, familyMemberId, date?
    Call<NewBaseBean<TaskStatsData>> getTaskStats(@Body RequestBody body);

    /**
     * lastWeek goes as the number 0 or 1, not a JSON boolean.
     */
    @POST("stats/family") // familyId, lastWeek (0/1), date?
    Call<NewBaseBean<List<MemberStatData>>> memberStats(@Body RequestBody body);
}
