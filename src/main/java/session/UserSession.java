/*
 * Mixes two lifetimes: the static login methods read and write the default SPUtils store, which
 * survives restarts, while the static fields and the lazily created singleton's fields last only
 * for this process. init has to run before any SPUtils call so utilcode has the Application.
 * clearSession removes persisted login keys and clearCache resets in-memory state; the two are
 * independent, so calling one leaves the other's data in place.
 */
package session;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dranevel.yuanwang.bean.DeviceScreenParamsBean;
import com.dranevel.yuanwang.bean.ForumCateBean;

import java.util.List;
import java.util.Map;

/**
 * Session store. Login values live in SPUtils under the keys the screens read directly ("token",
 * "is_login", "phone"); the device list summary, the device filter and the forum categories are
 * kept in memory for this process.
 */
public class UserSession {

    /**
     * Created on the first getInstance and dropped by clearCache, so the next getInstance starts
     * with every instance field null.
     */
    private static UserSession instance;
    private static DeviceScreenParamsBean screenParams;
    private static String screenLabel = "";
    private static String searchKeyword = "";
    private static boolean passwordChanged;
    private static List<ForumCateBean.ContentBean> forumCategories;

    /**
     * Per-instance device list data: it is lost when clearCache discards the instance, not reset
     * field by field.
     */
    private Map<String, String> devarr;
    private String equIds;
    private String totalNums;
    private String selectNums;
    private String statisticsType;

    /** SPUtils needs the application; this hands it over. */
    public static void init(Context context) {
        // Takes the application context of whatever Context is passed, so an Activity works as
        // input too.
        Utils.init((Application) context.getApplicationContext());
    }

    /**
     * synchronized so two threads calling at once cannot each create their own instance.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public static String getUserToken() {
        // utilcode's SPUtils returns an empty string, not null, when no token was stored.
        return SPUtils.getInstance().getString("token");
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put("token", token);
    }

    public static boolean isLoggedIn() {
        // Reads false when the key was never written, so a fresh install counts as logged out.
        return SPUtils.getInstance().getBoolean("is_login");
    }

    public static void setLoggedIn(boolean loggedIn) {
        SPUtils.getInstance().put("is_login", loggedIn);
    }

    public static String getPhone() {
        return SPUtils.getInstance().getString("phone");
    }

    public static void setPasswordChanged(boolean changed) {
        passwordChanged = changed;
    }

    /** Time the last SMS code was sent, kept across restarts for the 60 s resend lock. */
    public static long getCodeSendTime() {
        // Persisted in SPUtils rather than a static field, so the resend lock survives a restart;
        // clearSession leaves this key alone.
        return SPUtils.getInstance().getLong("code_send_time");
    }

    public static void setCodeSendTime(long time) {
        SPUtils.getInstance().put("code_send_time", time);
    }

    /** Removes the login token and flag. */
    public static void clearSession() {
        // Only these two keys go; phone, code_send_time and the keys RoleHelper writes stay in the
        // store.
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("is_login");
    }

    /** Drops what this process cached for the signed-in user. */
    public static void clearCache() {
        // Dropping the singleton discards devarr, equIds and the count fields along with it.
        instance = null;
        screenParams = null;
        screenLabel = "";
        searchKeyword = "";
        // null again, so getForumCategories returns null until categories are set anew.
        forumCategories = null;
    }

    public static DeviceScreenParamsBean getScreenParams() {
        return screenParams;
    }

    public static void setScreenParams(DeviceScreenParamsBean params) {
        // Stores the reference, so later changes made to the bean through another reference show
        // through here.
        screenParams = params;
    }

    public static String getScreenLabel() {
        return screenLabel;
    }

    public static void setScreenLabel(String label) {
        screenLabel = label;
    }

    public static void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
    }

    public static List<ForumCateBean.ContentBean> getForumCategories() {
        return forumCategories;
    }

    public static void setForumCategories(List<ForumCateBean.ContentBean> categories) {
        forumCategories = categories;
    }

    /** Device id → display name of the last device list. */
    public Map<String, String> getDevarr() {
        // null until setDevarr is called on this instance.
        return devarr;
    }

    public void setDevarr(Map<String, String> devarr) {
        this.devarr = devarr;
    }

    public String getEquIds() {
        return equIds;
    }

    public void setEquIds(String equIds) {
        this.equIds = equIds;
    }

    public String getTotalNums() {
        // Counts are kept as the strings they were given; nothing here parses them.
        return totalNums;
    }

    public void setTotalNums(String totalNums) {
        this.totalNums = totalNums;
    }

    public String getSelectNums() {
        return selectNums;
    }

    public void setSelectNums(String selectNums) {
        this.selectNums = selectNums;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }
}
