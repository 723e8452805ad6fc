/*
 * Static helpers save and load app state through Android SharedPreferences, almost all of it in
 * the private file "userdata". The signed-in user's JSON is kept apart in a file named "user".
 * Each setter opens an editor, puts one value and calls apply(), which updates the in-memory copy
 * at once and writes to disk in the background, so a get right after a set already sees the new
 * value. Lists and objects are stored as JSON strings through Gson or JsonParser and rebuilt on
 * every read. The VIP checks pick an MS or a WPS flag from the stored "level" value.
 */
package com.melsaren.oneoffice.utils;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsaren.oneoffice.mode.Computer;
import com.melsaren.oneoffice.mode.ExamRecord;
import com.melsaren.oneoffice.mode.Product;
import com.melsaren.oneoffice.mode.VideoTime;
import com.melsaren.oneoffice.model.ComputerV2;
import com.melsaren.oneoffice.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no fields of its own. Every value lives in SharedPreferences, so screens share state only
 * through these key names, and renaming a key makes values saved under the old name unreadable.
 */
public class UserPrefs {

    /**
     * Paired with getAddlimt, which reads true until this has been called, so a fresh install
     * behaves as if the flag were set.
     */
    public static void setAddlimt(boolean addlimt, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("addlimt", addlimt);
        editor.apply();
    }

    public static boolean getAddlimt(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("addlimt", true);
    }

    /**
     * Shares the "userdata" file with every other flag here; getIsOtherLogin reads false until
     * this is called.
     */
    public static void setOtherLogin(boolean isOtherLogin, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isOtherLogin", isOtherLogin);
        editor.apply();
    }

    public static boolean getIsOtherLogin(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isOtherLogin", false);
    }

    /**
     * Android treats putString with a null value as removing the key, so passing null makes
     * getScoreUrl fall back to Constants.VideoUrls.scoreUrl again.
     */
    public static void setScoreUrl(Context context, String scoreUrl) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("scoreUrl", scoreUrl);
        editor.apply();
    }

    /**
     * A stored value, even an empty one, wins over the Constants default; only an absent key
     * yields the default.
     */
    public static String getScoreUrl(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("scoreUrl", Constants.VideoUrls.scoreUrl);
    }

    /**
     * Same null rule as setScoreUrl: null removes the entry and the getter returns
     * Constants.VideoUrls.certificateUrl.
     */
    public static void setCertificateUrl(Context context, String certificateUrl) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("certificateUrl", certificateUrl);
        editor.apply();
    }

    public static String getCertificateUrl(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("certificateUrl", Constants.VideoUrls.certificateUrl);
    }

    /**
     * Stored as given with no checks; getCertificatePost returns
     * Constants.VideoUrls.certificatePost while nothing is saved.
     */
    public static void setCertificatePost(Context context, String certificatePost) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("certificatePost", certificatePost);
        editor.apply();
    }

    public static String getCertificatePost(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("certificatePost", Constants.VideoUrls.certificatePost);
    }

    /**
     * Kept as a raw string; getCommentRate returns an empty string until set, so callers parsing
     * it must handle "".
     */
    public static void setCommentRate(String commentRate, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("commentRate", commentRate);
        editor.apply();
    }

    public static String getCommentRate(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("commentRate", "");
    }

    public static void setIsComment(boolean isComment, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isComment", isComment);
        editor.apply();
    }

    public static boolean getIsComment(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isComment", false);
    }

    /**
     * getOpenComment returns 0 until this is called; the value is stored exactly as passed, with
     * no range check.
     */
    public static void setOpenComment(int openComment, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putInt("openComment", openComment);
        editor.apply();
    }

    public static int getOpenComment(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getInt("openComment", 0);
    }

    public static void setGoodComment(boolean goodComment, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("goodComment", goodComment);
        editor.apply();
    }

    public static boolean getGoodComment(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("goodComment", false);
    }

    /**
     * Writes the key "openTime". The setCommentTime below also takes a parameter named openTime
     * but writes "commentTime", so the two values stay separate.
     */
    public static void setOpenTime(int openTime, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putInt("openTime", openTime);
        editor.apply();
    }

    /**
     * Stores the argument under "commentTime", read back by getCommentTime with 0 as the default.
     */
    public static void setCommentTime(int openTime, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putInt("commentTime", openTime);
        editor.apply();
    }

    public static int getCommentTime(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getInt("commentTime", 0);
    }

    public static int getOpenTime(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getInt("openTime", 0);
    }

    public static void setXxts(int xxts, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putInt("xxts", xxts);
        editor.apply();
    }

    public static int getXxts(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getInt("xxts", 0);
    }

    /**
     * isCheck, isFive, isSecond2, isThird1 and isFourth all read as true until something stores
     * false.
     */
    public static void setIsCheck(boolean isCheck, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isCheck", isCheck);
        editor.apply();
    }

    public static boolean getIsCheck(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isCheck", true);
    }

    public static void setIsFive(boolean isFive, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isFive", isFive);
        editor.apply();
    }

    public static boolean getIsFive(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isFive", true);
    }

    public static void setIsSecond2(boolean isSecond2, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isSecond2", isSecond2);
        editor.apply();
    }

    public static boolean getIsSecond2(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isSecond2", true);
    }

    public static void setIsThird1(boolean isThird1, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isThird1", isThird1);
        editor.apply();
    }

    public static boolean getIsThird1(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isThird1", true);
    }

    public static void setIsFourth(boolean isFourth, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isFourth", isFourth);
        editor.apply();
    }

    public static boolean getIsFourth(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isFourth", true);
    }

    /**
     * getLimitTimes returns 60 when nothing is stored; any int, including zero or negative, is
     * saved unchanged.
     */
    public static void setLimitTimes(int limitTimes, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putInt("limitTimes", limitTimes);
        editor.apply();
    }

    public static int getLimitTimes(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getInt("limitTimes", 60);
    }

    /**
     * getFontSize returns 2 when unset; the meaning of each number lives in the callers.
     */
    public static void setFontSize(int fontSize, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putInt("fontSize", fontSize);
        editor.apply();
    }

    public static int getFontSize(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getInt("fontSize", 2);
    }

    /**
     * The parameter is isCuoti but the key is "isSaveCuoti"; the getter defaults to true.
     */
    public static void setIsSaveCuoti(boolean isCuoti, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isSaveCuoti", isCuoti);
        editor.apply();
    }

    public static boolean getIsSaveCuoti(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isSaveCuoti", true);
    }

    public static void setIsJeep(boolean isJeep, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isJeep", isJeep);
        editor.apply();
    }

    public static boolean getIsJeep(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isJeep", false);
    }

    /**
     * The key is "IsTaobao" with a capital I. SharedPreferences keys are case-sensitive, so a
     * lookup of "isTaobao" would not find this value.
     */
    public static void setIsTaobao(boolean isTaobao, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("IsTaobao", isTaobao);
        editor.apply();
    }

    public static boolean getIsTaobao(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("IsTaobao", false);
    }

    public static void setIsLimit(boolean isLimit, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isLimit", isLimit);
        editor.apply();
    }

    public static boolean getIsLimit(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isLimit", false);
    }

    /**
     * As with the other URL setters, null removes the entry and restores the Constants.VideoUrls
     * default on the next read.
     */
    public static void setFilesDownUrl(Context context, String downUrl) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("filesDownUrl", downUrl);
        editor.apply();
    }

    public static String getFilesDownUrl(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("filesDownUrl", Constants.VideoUrls.filesDownUrl);
    }

    /**
     * getFxbgUrl falls back to Constants.VideoUrls.fxbgUrl when nothing is stored.
     */
    public static void setFxbgUrl(Context context, String fxbgUrl) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("fxbgUrl", fxbgUrl);
        editor.apply();
    }

    public static String getFxbgUrl(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("fxbgUrl", Constants.VideoUrls.fxbgUrl);
    }

    /**
     * getSoftDownUrl falls back to Constants.VideoUrls.softDownUrl when nothing is stored.
     */
    public static void setSoftDownUrl(Context context, String softDownUrl) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("softDownUrl", softDownUrl);
        editor.apply();
    }

    public static String getSoftDownUrl(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("softDownUrl", Constants.VideoUrls.softDownUrl);
    }

    /**
     * getComputerDownUrl falls back to Constants.VideoUrls.computerDownUrl when nothing is stored.
     */
    public static void setComputerDownUrl(Context context, String computerDownUrl) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("computerDownUrl", computerDownUrl);
        editor.apply();
    }

    public static String getComputerDownUrl(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("computerDownUrl", Constants.VideoUrls.computerDownUrl);
    }

    public static void setIsOpenComputer(boolean isOpenComputer, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isOpenComputer", isOpenComputer);
        editor.apply();
    }

    public static boolean getIsOpenComputer(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isOpenComputer", false);
    }

    /**
     * The chained edit().putString().apply() has the same effect as the three-step form used by
     * the other setters.
     */
    public static void setInformation(Context context, String information) {
        context.getSharedPreferences("userdata", MODE_PRIVATE).edit().putString("information", information).apply();
    }

    public static String getInformation(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("information", "");
    }

    public static void setMessage(Context context, String message) {
        context.getSharedPreferences("userdata", MODE_PRIVATE).edit().putString("message", message).apply();
    }

    public static String getMessage(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("message", "");
    }


    /**
     * Unlike information and message, this key reads back a non-empty fixed default when unset, so
     * an empty check on the result cannot detect "never saved".
     */
    public static void setInformation1(Context context, String information1) {
        context.getSharedPreferences("userdata", MODE_PRIVATE).edit().putString("information1", information1).apply();
    }

    public static String getInformation1(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("information1", "dkbd");
    }


    /**
     * Both the "next" and "tui" flags read false until they are stored.
     */
    public static void setNext(Context context, boolean isNext) {
        context.getSharedPreferences("userdata", MODE_PRIVATE).edit().putBoolean("next", isNext).apply();
    }

    public static boolean getNext(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("next", false);
    }

    public static void setTui(Context context, boolean isTui) {
        context.getSharedPreferences("userdata", MODE_PRIVATE).edit().putBoolean("tui", isTui).apply();
    }

    public static boolean getTui(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("tui", false);
    }

    /**
     * getNotice1 returns "" when nothing is stored.
     */
    public static void setNotice1(String notice, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("notice1", notice);
        editor.apply();
    }

    public static String getNotice1(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("notice1", "");
    }

    /**
     * Unlike the MS/WPS VIP flags below, this single-choice flag is not split by level, so one
     * value applies whatever getLevel2 returns.
     */
    public static void setSingleChoiceVip(Context context, boolean vip) {
        context.getSharedPreferences("userdata", MODE_PRIVATE).edit().putBoolean("singleChoiceVip", vip).apply();
    }

    public static boolean getSingleChoiceVip(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("singleChoiceVip", false);
    }

    /**
     * Each level has its own key, so level 3 is written to "videoTime3" and saving it never
     * touches "videoTime1". The whole list is replaced on every call.
     */
    public static void setVideoTime(Context context, List<VideoTime> times, int level) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        String json = new Gson().toJson(times);
        editor.putString("videoTime" + level, json);
        editor.apply();
    }

    /**
     * Entries are kept per level under "videoTime" + level. If nothing is stored for that level,
     * Gson returns null for the empty default.
     */
    public static List<VideoTime> getVideoTimes(Context context, int level) {
        String s = context.getSharedPreferences("userdata", MODE_PRIVATE).getString("videoTime" + level, "");
        // The anonymous TypeToken subclass keeps the generic type List<VideoTime>, so Gson builds
        // VideoTime objects instead of untyped maps.
        return new Gson().fromJson(s, new TypeToken<List<VideoTime>>() {
        }.getType());
    }

    /**
     * The stored key is the given key with "level" appended. It shares the "userdata" file with
     * the other keys. Callers keep a feed post's like count under the post's id.
     */
    public static void setKeyLevel(Context context, String key, String likeCount) {
        // The value is a string, not a number, so a caller storing a count must convert it both
        // ways. getKeyLevel returns "" when the key was never saved.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString(key + "level", likeCount);
        editor.apply();
    }

    public static String getKeyLevel(Context context, String key) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString(key + "level", "");
    }

    /**
     * Computer VIP is stored per page id. For example pageId 2 writes "computerVip2", and
     * hasAnyVipOrComputer reads the entry whose id equals the current level.
     */
    public static void setComputerVip(boolean computerVip, Context context, int pageId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("computerVip" + pageId, computerVip);
        editor.apply();
    }

    public static boolean getComputerVip(Context context, int pageId) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("computerVip" + pageId, false);
    }

    /**
     * The key is spelled "mdoe" and getMode reads the same spelling. Changing only one of the two
     * would make getMode return its default of 2.
     */
    public static void setMode(int mode, Context context) {
        context.getSharedPreferences("userdata", MODE_PRIVATE).edit().putInt("mdoe", mode).apply();
    }

    public static int getMode(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getInt("mdoe", 2);
    }

    /**
     * Stored raw in the separate "user" file. getUserInfo parses it as UserInfo JSON, so the
     * string must be in that shape.
     */
    public static void setUser(String user, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user", MODE_PRIVATE).edit();
        editor.putString("user", user);
        editor.apply();
    }

    public static UserInfo getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user", MODE_PRIVATE);
        // The default is null rather than "", so an absent user reaches JsonParser.fromJson as
        // null.
        String json = sp.getString("user", null);
        return JsonParser.fromJson(json, UserInfo.class);
    }

    public static String getUserId(Context context) {
        // getUserInfo reads and parses the stored JSON again on each call, so this method parses
        // it twice when a user exists. With no user it returns "".
        if (UserPrefs.getUserInfo(context) != null) {
            return String.valueOf(UserPrefs.getUserInfo(context).getUserId());
        }
        return "";
    }

    /**
     * Returns null, not an empty list, when "grade" is unset, because Gson yields null for empty
     * input. Callers must check for null.
     */
    public static List<ExamRecord> getExamRecords(Context context) {
        String s = context.getSharedPreferences("userdata", MODE_PRIVATE).getString("grade", "");
        return new Gson().fromJson(s, new TypeToken<List<ExamRecord>>() {
        }.getType());
    }

    /**
     * Reads the whole "grade" list, drops every record whose level matches, and writes the rest
     * back. When nothing is stored or the list is empty, it returns before writing anything.
     */
    public static void removeExamRecordsByLevel(Context context, int level){
        SharedPreferences sharedPreferences = context.getSharedPreferences("userdata", MODE_PRIVATE);
        String s = sharedPreferences.getString("grade", "");
        Gson gson = new Gson();
        List<ExamRecord> examRecords = gson.fromJson(s, new TypeToken<List<ExamRecord>>() {
        }.getType());
        // Matches are collected first and removed in one removeAll call, because removing inside
        // the indexed loop would shift the list and skip the element after each removal.
        List<ExamRecord> remove=new ArrayList<>();
        if (examRecords == null || examRecords.size() == 0) {
            return;
        }
        for (int i = 0; i < examRecords.size(); i++) {
            if (examRecords.get(i).getLevel() == level) {
                remove.add(examRecords.get(i));
            }
        }
        examRecords.removeAll(remove);
        // When every record had the given level, an empty JSON array is written, which
        // getExamRecords parses back to an empty list rather than null.
        String s1 = gson.toJson(examRecords);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("grade", s1);
        editor.apply();
    }

    /**
     * Appends one record to the "grade" list with a read-modify-write of the whole JSON. A null
     * list from getExamRecords starts a new one, so the first saved record creates the key.
     */
    public static void addExamRecord(int level, Context context, int usetime, int tixing) {
        List<ExamRecord> list = getExamRecords(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        Gson gson = new Gson();
        // "HH" is the 24-hour field, so afternoon records read apart from morning ones.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        Date date = new Date();
        String dateStr = formatter.format(date);
        // The text stamp comes from date while a fresh Date is passed as the second time value, so
        // the two are taken a moment apart. level, usetime and tixing go straight to the
        // ExamRecord constructor.
        ExamRecord examRecord = new ExamRecord(dateStr, level, usetime, new Date(), tixing);
        list.add(examRecord);
        String s = gson.toJson(list);
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("grade", s);
        editor.apply();
    }

    /**
     * Saved as a JSON array under "posList" plus the page id; for example pageId 5 uses
     * "posList5". Each call replaces that page's whole list.
     */
    public static void setPosList(List<Integer> posList, Context context, int pageId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        String s = new Gson().toJson(posList);
        editor.putString("posList" + pageId, s);
        editor.apply();
    }

    /**
     * Returns null when that page's list was never saved, the same as the other Gson list getters
     * without an empty check.
     */
    public static List<Integer> getPosList(Context context, int pageId) {
        String s = context.getSharedPreferences("userdata", MODE_PRIVATE).getString("posList" + pageId, "");
        return new Gson().fromJson(s, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /**
     * The key is "Loginstate" with a capital L, and it reads false until set.
     */
    public static void setLoginstate(boolean Loginstate, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("Loginstate", Loginstate);
        editor.apply();
    }

    public static boolean getLoginstate(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("Loginstate", false);
    }

    public static void setMonikao(boolean monikao, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("monikao", monikao);
        editor.apply();
    }

    public static boolean getMonikao(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("monikao", false);
    }

    /**
     * Writes any caller-chosen key into the shared "userdata" file. A key equal to a named one
     * such as "isCheck" reads and writes that same value, and a null Enabled fails when it is
     * unboxed for putBoolean.
     */
    public static void setFlag(Context context, String key, Boolean Enabled) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean(key, Enabled);
        editor.apply();
    }

    /**
     * Returns false for any key never stored through this or another boolean setter.
     */
    public static Boolean getFlag(Context context, String key) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * The MS and WPS flags for Excel, Word, PPT, multiple choice and video are independent
     * booleans, each false until granted. The is*Vip methods below choose between each pair.
     */
    public static void setExcelVipMs(boolean VipMs, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("ExcelVipMs", VipMs);
        editor.apply();
    }

    public static boolean getExcelVipMs(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("ExcelVipMs", false);
    }

    public static void setExcelVipWps(boolean VipWps, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("ExcelVipWps", VipWps);
        editor.apply();
    }

    public static boolean getExcelVipWps(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("ExcelVipWps", false);
    }

    public static void setWordVipMs(boolean VipMs, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("WordVipMs", VipMs);
        editor.apply();
    }

    public static boolean getWordVipMs(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("WordVipMs", false);
    }

    public static void setWordVipWps(boolean VipWps, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("WordVipWps", VipWps);
        editor.apply();
    }

    public static boolean getWordVipWps(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("WordVipWps", false);
    }

    public static void setPPTVipMs(boolean VipMs, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("PPTVipMs", VipMs);
        editor.apply();
    }

    public static boolean getPPTVipMs(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("PPTVipMs", false);
    }

    public static void setPPTVipWps(boolean VipWps, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("PPTVipWps", VipWps);
        editor.apply();
    }

    public static boolean getPPTVipWps(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("PPTVipWps", false);
    }

    public static void setMultipleChoiceMs(boolean VipMs, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("MultipleChoiceMs", VipMs);
        editor.apply();
    }

    public static boolean getMultipleChoiceMs(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("MultipleChoiceMs", false);
    }

    public static void setMultipleChoiceWps(boolean VipWps, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("MultipleChoiceWps", VipWps);
        editor.apply();
    }

    public static boolean getMultipleChoiceWps(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("MultipleChoiceWps", false);
    }

    public static void setVideoVipMs(boolean VipMs, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("VideoVipMs", VipMs);
        editor.apply();
    }

    public static boolean getVideoVipMs(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("VideoVipMs", false);
    }

    public static void setVideoVipWps(boolean VipWps, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("VideoVipWps", VipWps);
        editor.apply();
    }

    public static boolean getVideoVipWps(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("VideoVipWps", false);
    }

    public static void setLiveVipMs(boolean VipMs, Context context) {
        // Granting the live VIP also grants every other MS-edition VIP
        if (VipMs) {
            setVideoVipMs(true, context);
            setMultipleChoiceMs(true, context);
            setWordVipMs(true, context);
            setExcelVipMs(true, context);
            setPPTVipMs(true, context);
        }
        // Passing false stores false here only. The five flags that an earlier true granted are
        // left as they are, so revoking needs separate calls.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("LiveVipMs", VipMs);
        editor.apply();
    }

    public static boolean getLiveVipMs(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("LiveVipMs", false);
    }

    public static void setLiveVipWps(boolean VipWps, Context context) {
        // Granting the live VIP also grants every other WPS-edition VIP
        if (VipWps) {
            setVideoVipWps(true, context);
            setMultipleChoiceWps(true, context);
            setWordVipWps(true, context);
            setExcelVipWps(true, context);
            setPPTVipWps(true, context);
        }
        // As on the MS side, false clears only "LiveVipWps". Each helper above applies its own
        // edit, so a grant makes six separate writes.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("LiveVipWps", VipWps);
        editor.apply();
    }

    public static boolean getLiveVipWps(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("LiveVipWps", false);
    }

    /**
     * Chooses the flag by getLevel2: 1 reads the MS flag, 2 reads the WPS flag, and any other
     * level returns false. For example, with no level ever saved getLevel2 returns 1, so this
     * returns getExcelVipMs.
     */
    public static boolean isExcelVip(Context context) {
        switch (UserPrefs.getLevel2(context)) {
            case 1:
                return getExcelVipMs(context);
            case 2:
                return getExcelVipWps(context);
        }
        return false;
    }

    /**
     * Same level dispatch as isExcelVip, applied to the Word flags.
     */
    public static boolean isWordVip(Context context) {
        switch (UserPrefs.getLevel2(context)) {
            case 1:
                return getWordVipMs(context);
            case 2:
                return getWordVipWps(context);
        }
        return false;
    }

    /**
     * Same level dispatch, applied to the PPT flags.
     */
    public static boolean isPptVip(Context context) {
        switch (UserPrefs.getLevel2(context)) {
            case 1:
                return getPPTVipMs(context);
            case 2:
                return getPPTVipWps(context);
        }
        return false;
    }

    /**
     * Same level dispatch, applied to the multiple-choice flags.
     */
    public static boolean isMultipleChoiceVip(Context context) {
        switch (UserPrefs.getLevel2(context)) {
            case 1:
                return getMultipleChoiceMs(context);
            case 2:
                return getMultipleChoiceWps(context);
        }
        return false;
    }

    /**
     * Same level dispatch, applied to the video flags.
     */
    public static boolean isVideoVip(Context context) {
        switch (UserPrefs.getLevel2(context)) {
            case 1:
                return getVideoVipMs(context);
            case 2:
                return getVideoVipWps(context);
        }
        return false;
    }

    /**
     * Reads only the stored live flag for the current level. The cascade to the other flags
     * happens in setLiveVipMs and setLiveVipWps at write time, not here.
     */
    public static boolean isLiveVip(Context context) {
        switch (UserPrefs.getLevel2(context)) {
            case 1:
                return getLiveVipMs(context);
            case 2:
                return getLiveVipWps(context);
        }
        return false;
    }

    /**
     * Short-circuits on the first true. Every term except the last depends on the current level,
     * while getSingleChoiceVip is one flag shared by all levels.
     */
    public static boolean isAnyVip(Context context) {
        return isLiveVip(context) || isVideoVip(context) || isExcelVip(context) ||
                isPptVip(context) || isWordVip(context) || getSingleChoiceVip(context);
    }

    /**
     * The same level-based checks as isAnyVip, without the single-choice flag, so a user holding
     * only that flag gets false here.
     */
    public static boolean isAnyVipBasic(Context context) {
        return isLiveVip(context) || isVideoVip(context) || isExcelVip(context) ||
                isPptVip(context) || isWordVip(context);
    }

    public static boolean hasAnyVipOrComputer(Context context) {
        // The level value doubles as the page id, so at level 2 the computer check reads
        // "computerVip2".
        return isLiveVip(context) || isVideoVip(context) || getComputerVip(context, getLevel2(context));
    }

    /**
     * This value drives every is*Vip switch; only 1 and 2 select a flag there, and any other
     * stored number makes those checks return false.
     */
    public static void setLevel(Context context, int level) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putInt("level", level);
        editor.apply();
    }

    /**
     * Defaults to 1, so before any level is saved the VIP checks use the MS flags.
     */
    public static int getLevel2(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getInt("level", 1);
    }


    /**
     * Stored as a raw string; getCourseJson returns "" when unset and does no parsing.
     */
    public static void setCourseJson(String courseJson, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("courseJson", courseJson);
        editor.apply();
    }

    public static String getCourseJson(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("courseJson", "");
    }

    /**
     * Writes the same "computerDesc" key as setComputerDescription, so whichever of the two ran
     * last decides what both getComputerList and getComputer read.
     */
    public static void setComputerList(Context context, String json) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("computerDesc", json);
        editor.apply();
    }

    public static List<ComputerV2> getComputerList(Context context) {
        String s = context.getSharedPreferences("userdata", MODE_PRIVATE).getString("computerDesc", "");
        // Parses the stored string as a list of ComputerV2 through JsonParser. It reads the same
        // key that getComputer parses as a single Computer object.
        return JsonParser.parseList(s, ComputerV2.class);
    }

    /**
     * Overwrites any list saved by setComputerList under "computerDesc".
     */
    public static void setComputerDescription(Context context, String json) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("computerDesc", json);
        editor.apply();
    }

    public static Computer getComputer(Context context) {
        String json = context.getSharedPreferences("userdata", MODE_PRIVATE).getString("computerDesc", "");
        // An absent value reaches JsonParser.fromJson as "", not null.
        return JsonParser.fromJson(json, Computer.class);
    }

    /**
     * The raw string is kept under "product1num". getProduct parses it as Product JSON, so the
     * caller must pass that shape.
     */
    public static void setProduct(String product1num, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("product1num", product1num);
        editor.apply();
    }

    public static Product getProduct(Context context) {
        String json = context.getSharedPreferences("userdata", MODE_PRIVATE).getString("product1num", "");
        return JsonParser.fromJson(json, Product.class);
    }

    /**
     * The caller must pass a JSON array of strings, because getDtIds parses it with a List<String>
     * TypeToken.
     */
    public static void setDtIds(Context context, String ids) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("dt_ids_dz", ids);
        editor.apply();
    }

    public static List<String> getDtIds(Context context) {
        String ids = context.getSharedPreferences("userdata", MODE_PRIVATE).getString("dt_ids_dz", "");
        // An empty or absent value skips Gson and returns a new ArrayList, so unlike
        // getExamRecords this method does not return null for an unset key.
        if (!TextUtils.isEmpty(ids)) {
            return new Gson().fromJson(ids, new TypeToken<List<String>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    public static void setUserDesc(String userDesc, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("userDesc", userDesc);
        editor.apply();
    }

    /**
     * A fixed default text is returned when nothing is stored, so an empty check cannot tell an
     * unset description apart from a saved one.
     */
    public static String getUserDesc(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("userDesc", "书山有路勤为径，学海无涯苦作舟");
    }

    public static void setOfficialAccount(Context context, String officialAccount) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("officialAccount", officialAccount);
        editor.apply();
    }

    /**
     * Falls back to a fixed default name when unset; a stored empty string is returned as "".
     */
    public static String getOfficialAccount(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("officialAccount", "等考宝典计算机等级考试");
    }

    public static void setUserImg(String userImg, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("userImg", userImg);
        editor.apply();
    }

    /**
     * Returns "" when no image is stored; callers loading it must handle the empty case.
     */
    public static String getUserImg(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("userImg", "");
    }

    public static void setToken(String token, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("token", token);
        editor.apply();
    }

    /**
     * Returns "" when no token is stored, so a caller can test for an empty string rather than
     * null to see whether a token exists.
     */
    public static String getToken(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("token", "");
    }

    public static void setUserName(String userName, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putString("userName", userName);
        editor.apply();
    }

    /**
     * Kept in "userdata", apart from the UserInfo JSON in the "user" file, so the two can differ
     * unless both are updated.
     */
    public static String getUserName(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getString("userName", "");
    }

    public static void setNightMode(boolean isNightMode, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("nightMode", isNightMode);
        editor.apply();
    }

    /**
     * Reads false until set, so night mode starts off on a fresh install.
     */
    public static boolean getNightMode(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("nightMode", false);
    }

    public static void setIsShowComputerAlert(boolean isShowComputerAlert, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", MODE_PRIVATE).edit();
        editor.putBoolean("isShowComputerAlert", isShowComputerAlert);
        editor.apply();
    }

    /**
     * Defaults to true, so the computer alert is shown until something stores false.
     */
    public static boolean getIsShowComputerAlert(Context context) {
        return context.getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("isShowComputerAlert", true);
    }
}
