package device.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stateless holder for moving values out of the "CACHE" preferences file. Every getter reads its
 * keys, packs them into a map under fixed names, then removes those keys. A second call for the
 * same device therefore returns only the defaults.
 */
public final class PreferenceCache {
    // These are kept as strings because they are concatenated into preference keys. For example,
    // typeCode44 forms "closeDeviceCache_44" in getUserInfo.
    @NotNull
    public static final String typeCode26 = "26";
    @NotNull
    public static final String typeCode28 = "28";
    @NotNull
    public static final String typeCode33 = "33";
    @NotNull
    public static final String typeCode39 = "39";
    @NotNull
    public static final String typeCode40 = "40";
    @NotNull
    public static final String typeCode41 = "41";
    @NotNull
    public static final String typeCode43 = "43";
    @NotNull
    public static final String typeCode44 = "44";
    @NotNull
    public static final String typeCode46 = "46";
    // Shared instance. The class holds no fields, so every caller sees the same behaviour through
    // it.
    @NotNull
    public static final PreferenceCache INSTANCE = new PreferenceCache();

    // Reads raw text with getString, not loadObject, so these keys hold plain strings rather than
    // Base64 objects. Both switches default to true; only the exact text "false" turns one off.
    @NotNull
    public final Map<String, Object> getAirConditionerSettings(@NotNull Context context, @NotNull String deviceId, @NotNull String productId) {
        int intValue;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        // A missing key yields "", which is not "false", so vibration is on.
        linkedHashMap.put("isVibrationKey", Boolean.valueOf(!Intrinsics.areEqual("false", sharedPreferences.getString("usertouchIr610" + deviceId, ""))));
        linkedHashMap.put("isAppVoiceKey", Boolean.valueOf(!Intrinsics.areEqual("false", sharedPreferences.getString("usersoundIr610" + deviceId, ""))));
        String string = sharedPreferences.getString("IR610AirType" + deviceId, "other");
        if (string == null) {
            intValue = 1;
        } else {
            // "centralAirCondition" gives 2, "verticalAir" gives 3, and null, "other" or any other
            // text gives 1.
            switch (string) {
                case "centralAirCondition":
                    intValue = 2;
                    break;
                case "verticalAir":
                    intValue = 3;
                    break;
                default:
                    intValue = 1;
                    break;
            }
        }
        linkedHashMap.put("airConditionerTypeKey", Integer.valueOf(intValue));
        // getSceneSettings also reads "usertouchIr610" + deviceId. Whichever method runs first
        // consumes the key, and the other sees the default true.
        removeIfExists(sharedPreferences, "usertouchIr610" + deviceId, "usersoundIr610" + deviceId, "IR610AirType" + deviceId);
        return linkedHashMap;
    }

    // Group ids are stored as a JSON array under "AllGroupId" + saved user + homeId. For user "u"
    // and homeId 7 the key is "AllGroupIdu7"; with no saved user it is "AllGroupId7". Throws
    // JSONException when the stored text is not a JSON array.
    @NotNull
    public final Map<String, Object> getGroupList(@NotNull Context context, int homeId) throws JSONException {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList arrayList = new ArrayList();
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        // getUserInfo removes SAVED_USER. If it runs first, this key takes the no-user form and
        // the stored group list is not found.
        String string = sharedPreferences.getString("SAVED_USER", "") + homeId;
        String string2 = sharedPreferences.getString("AllGroupId" + string, "");
        List<String> groupIds = jsonArrayToList(string2 == null ? "" : string2);
        for (String str : groupIds) {
            String string3 = sharedPreferences.getString("GroupLight" + str, "");
            List<String> jsonArrayToList = jsonArrayToList(string3 == null ? "" : string3);
            String string4 = sharedPreferences.getString("GroupLightIdName" + str, "");
            if (string4 == null) {
                string4 = "";
            }
            String string5 = sharedPreferences.getString("GroupGneoParentDeviceId" + str, "");
            if (string5 == null) {
                string5 = "";
            }
            // One map per group id, in stored order. A missing alias or parent id becomes "", and
            // a missing member list becomes an empty list.
            LinkedHashMap groupMap = new LinkedHashMap();
            groupMap.put("alias", string4);
            groupMap.put("ids", jsonArrayToList);
            groupMap.put("parentId", string5);
            arrayList.add(groupMap);
            removeIfExists(sharedPreferences, "GroupLight" + str, "GroupLightIdName" + str, "GroupGneoParentDeviceId" + str);
        }
        // Removed only after the loop. If a member list fails to parse midway, this key survives
        // while the keys of groups already handled are gone.
        removeIfExists(sharedPreferences, "AllGroupId" + string);
        // The result is a read-only single-entry map, not a LinkedHashMap like the other getters
        // return.
        return MapsKt.mapOf(TuplesKt.to("groupListKey", arrayList));
    }

    // Every value here comes through loadObject, so each is whatever object was serialized, or the
    // default below when absent or unreadable. Switches are true unless the stored object equals
    // "false" ("hide" for nightLightTip).
    @NotNull
    public final Map<String, Object> getHomeDisplaySettings(@NotNull Context context, @NotNull String deviceId, @NotNull String productId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Object sortTip = loadObject(context, "sap520PetSortGuideKey");
        linkedHashMap.put("homeSortTip", sortTip == null ? 0 : sortTip);
        Object cardSort = loadObject(context, "sap550MainSortKey");
        // When nothing is stored, the card order defaults to 0 through 5.
        linkedHashMap.put("homePageCardSort", cardSort == null ? CollectionsKt.listOf(0, 1, 2, 3, 4, 5) : cardSort);
        // Per-device key: productId "p" and deviceId "d" give "sceneSortKey_1_p_d".
        Object sceneOrder = loadObject(context, "sceneSortKey_1_" + productId + '_' + deviceId);
        linkedHashMap.put("sceneModelOrder", sceneOrder == null ? CollectionsKt.emptyList() : sceneOrder);
        linkedHashMap.put("splashAnimalSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "openScreenAnimationKey"), "false")));
        linkedHashMap.put("petSoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "openScreenSoundKey"), "false")));
        linkedHashMap.put("appKeySoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_sap_voice"), "false")));
        linkedHashMap.put("appKeyTouchSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_sap_touch"), "false")));
        linkedHashMap.put("nightLightTip", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "nightLightKey_" + deviceId), "hide")));
        // This switch has the opposite default. It is true only when a value is stored that is
        // neither "false" nor "". A missing key gives null and yields false.
        linkedHashMap.put("sap24hPet", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "sap520Pet24HGuideKey_4"), "false")
                && !Intrinsics.areEqual(loadObject(context, "sap520Pet24HGuideKey_4"), "")
                && loadObject(context, "sap520Pet24HGuideKey_4") != null));
        Object achieveSize = loadObject(context, deviceId + "_achieveKey");
        linkedHashMap.put("unlockAchieveSize", achieveSize == null ? 0 : achieveSize);
        // Three of these keys carry no deviceId, so reading settings for one device clears them
        // for every device.
        removeIfExists(sharedPreferences, "sap520PetSortGuideKey", "sap550MainSortKey", "sceneSortKey_1_" + productId + '_' + deviceId, deviceId + "openScreenAnimationKey", deviceId + "openScreenSoundKey", deviceId + "_sap_voice", deviceId + "_sap_touch", "nightLightKey_" + deviceId, "sap520Pet24HGuideKey_4", deviceId + "_achieveKey");
        return linkedHashMap;
    }

    // Defaults when absent: picture index 0, skillTotal 14, history offset 0, drinkTarget 0,
    // rankingList -1.
    @NotNull
    public final Map<String, Object> getSwpPetSettings(@NotNull Context context, @NotNull String deviceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Object defaultValue = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        linkedHashMap.put("splashAnimalSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "swpOpenScreenAnimationKey"), "false")));
        linkedHashMap.put("petSoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "swpOpenScreenSoundKey"), "false")));
        linkedHashMap.put("appKeySoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_swp_voice"), "false")));
        linkedHashMap.put("appKeyTouchSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_swp_touch"), "false")));
        Object petPicture = loadObject(context, "swpPetSelectImageIndexKey_2_" + deviceId);
        linkedHashMap.put("mainPetPicture", petPicture == null ? defaultValue : petPicture);
        Object skillTotal = loadObject(context, "wikiIndexCacheKey_1" + deviceId);
        linkedHashMap.put("skillTotal", skillTotal == null ? Integer.valueOf(14) : skillTotal);
        Object historyOffset = loadObject(context, "cacheHistoryOffse_1" + deviceId);
        linkedHashMap.put("msgHistoryOffset", historyOffset == null ? defaultValue : historyOffset);
        Object drinkTarget = loadObject(context, "drinkTargetCacheKey_13" + deviceId);
        linkedHashMap.put("drinkTarget", drinkTarget != null ? drinkTarget : defaultValue);
        linkedHashMap.put("powerSaveModeDialog", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "batterModeSelectDialogKey_5" + deviceId), "false")
                && !Intrinsics.areEqual(loadObject(context, "batterModeSelectDialogKey_5" + deviceId), "")
                && loadObject(context, "batterModeSelectDialogKey_5" + deviceId) != null));
        linkedHashMap.put("guideDialogIsShow", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "swpGuideKey_21" + deviceId), "false")));
        Object rankingList = loadObject(context, "rankingListKey_9" + deviceId);
        linkedHashMap.put("rankingList", rankingList == null ? Integer.valueOf(-1) : rankingList);
        removeIfExists(sharedPreferences, deviceId + "swpOpenScreenAnimationKey", deviceId + "swpOpenScreenSoundKey", deviceId + "_swp_voice", deviceId + "_swp_touch", "swpPetSelectImageIndexKey_2_" + deviceId, "wikiIndexCacheKey_1" + deviceId, "cacheHistoryOffse_1" + deviceId, "drinkTargetCacheKey_13" + deviceId, "batterModeSelectDialogKey_5" + deviceId, "swpGuideKey_21" + deviceId, "rankingListKey_9" + deviceId);
        return linkedHashMap;
    }

    // Produces the same map keys as getSwpPetSettings but reads from unnumbered key names, and
    // skillTotal defaults to 11 instead of 14. drinkTarget and rankingList share their keys with
    // that method.
    @NotNull
    public final Map<String, Object> getSwpSettingsLegacy(@NotNull Context context, @NotNull String deviceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Object defaultValue = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        linkedHashMap.put("splashAnimalSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "swpOpenScreenAnimationKey"), "false")));
        linkedHashMap.put("petSoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "swpOpenScreenSoundKey"), "false")));
        linkedHashMap.put("appKeySoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_swp_voice"), "false")));
        linkedHashMap.put("appKeyTouchSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_swp_touch"), "false")));
        Object petPicture = loadObject(context, "swpPetSelectImageIndexKey_" + deviceId);
        linkedHashMap.put("mainPetPicture", petPicture == null ? defaultValue : petPicture);
        Object skillTotal = loadObject(context, "wikiIndexCacheKey" + deviceId);
        linkedHashMap.put("skillTotal", skillTotal == null ? Integer.valueOf(11) : skillTotal);
        Object historyOffset = loadObject(context, "cacheHistoryOffse" + deviceId);
        linkedHashMap.put("msgHistoryOffset", historyOffset == null ? defaultValue : historyOffset);
        Object drinkTarget = loadObject(context, "drinkTargetCacheKey_13" + deviceId);
        linkedHashMap.put("drinkTarget", drinkTarget != null ? drinkTarget : defaultValue);
        linkedHashMap.put("powerSaveModeDialog", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "batterModeSelectDialogKey" + deviceId), "false")
                && !Intrinsics.areEqual(loadObject(context, "batterModeSelectDialogKey" + deviceId), "")
                && loadObject(context, "batterModeSelectDialogKey" + deviceId) != null));
        linkedHashMap.put("guideDialogIsShow", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "swpGuideKey" + deviceId), "false")));
        Object rankingList = loadObject(context, "rankingListKey_9" + deviceId);
        linkedHashMap.put("rankingList", rankingList == null ? Integer.valueOf(-1) : rankingList);
        removeIfExists(sharedPreferences, deviceId + "swpOpenScreenAnimationKey", deviceId + "swpOpenScreenSoundKey", deviceId + "_swp_voice", deviceId + "_swp_touch", "swpPetSelectImageIndexKey_" + deviceId, "wikiIndexCacheKey" + deviceId, "cacheHistoryOffse" + deviceId, "drinkTargetCacheKey_13" + deviceId, "batterModeSelectDialogKey" + deviceId, "swpGuideKey" + deviceId, "rankingListKey_9" + deviceId);
        return linkedHashMap;
    }

    // Touch feedback is read as raw text, sharing its key with getAirConditionerSettings; the
    // other values go through loadObject. heartSleepLightFirstOpen is true unless the stored
    // object equals "hide", and heartMsgTime defaults to 0.
    @NotNull
    public final Map<String, Object> getSceneSettings(@NotNull Context context, @NotNull String deviceId, @NotNull String productId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        linkedHashMap.put("sceneTouchFeedback", Boolean.valueOf(!Intrinsics.areEqual("false", sharedPreferences.getString("usertouchIr610" + deviceId, ""))));
        linkedHashMap.put("sceneAnimationOpenState", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "LoveAnimationSwitch"), "false")));
        linkedHashMap.put("heartSleepLightFirstOpen", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "emilBoxAnimation"), "hide")));
        Object msgTime = loadObject(context, deviceId + "loveMsgLocalTime");
        linkedHashMap.put("heartMsgTime", msgTime == null ? Integer.valueOf(0) : msgTime);
        removeIfExists(sharedPreferences, "usertouchIr610" + deviceId, deviceId + "LoveAnimationSwitch", deviceId + "emilBoxAnimation", deviceId + "loveMsgLocalTime");
        return linkedHashMap;
    }

    // Returns account-level and app-level values. curHomeID is -1 when no home is stored for the
    // saved user.
    @NotNull
    public final Map<String, Object> getUserInfo(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("SAVED_USER", "");
        if (string == null) {
            string = "";
        }
        String string2 = sharedPreferences.getString("userDB", "");
        if (string2 == null) {
            string2 = "";
        }
        String string3 = sharedPreferences.getString("UserId", "");
        if (string3 == null) {
            string3 = "";
        }
        String string4 = sharedPreferences.getString("AmToken", "");
        if (string4 == null) {
            string4 = "";
        }
        linkedHashMap.put("curHomeID", Integer.valueOf(sharedPreferences.getInt("homeID" + string, -1)));
        // Defaults to true; only a stored "false" turns it off.
        linkedHashMap.put("simulateDeviceType", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "closeDeviceCache_" + typeCode44), "false")));
        String string5 = sharedPreferences.getString("android_uuid", "");
        String str = string5 != null ? string5 : "";
        // Opposite default: true only when the stored object equals "true".
        linkedHashMap.put("curtainNetConfig", Boolean.valueOf(Intrinsics.areEqual(loadObject(context, str + "_cr102_guide_dialog"), "true")));
        int i = sharedPreferences.getInt("jchaoAppIconId", 0);
        // Icon ids 1, 2 and 3 select named icons. 0 (nothing stored) or any other value gives
        // "default_app_icon.png".
        linkedHashMap.put("appIconIndex", i != 1 ? i != 2 ? i != 3 ? "default_app_icon.png" : "d_app_icon.png" : "black_and_white_app_icon.png" : "dazzle_color_app_icon.png");
        linkedHashMap.put("uuid", str);
        linkedHashMap.put("userDB", string2);
        linkedHashMap.put("userID", string3);
        linkedHashMap.put("token", string4);
        // "android_uuid" is not in this list, so it stays for later calls.
        removeIfExists(sharedPreferences, "SAVED_USER", "userDB", "UserId", "AmToken", "homeID" + string, "closeDeviceCache_" + typeCode44, str + "_cr102_guide_dialog", "jchaoAppIconId");
        return linkedHashMap;
    }

    /** Reads a Base64-encoded serialized object stored under the given key, or null if absent or unreadable. */
    @Nullable
    public final synchronized Object loadObject(@NotNull Context context, @Nullable String key) {
        // The method is synchronized on the instance, so concurrent reads through INSTANCE run one
        // at a time.
        Intrinsics.checkNotNullParameter(context, "context");
        Object objReadObject = null;
        // Any exception, such as bad Base64 or an unreadable class, is printed and swallowed.
        // Callers then substitute their default, so a corrupt value looks the same as a missing
        // one.
        try {
            String string = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE).getString(key, "");
            // An absent key yields "" and returns here, before decoding.
            if (Intrinsics.areEqual(string, "")) {
                return null;
            }
            byte[] bytes;
            if (string != null) {
                bytes = string.getBytes(Charsets.UTF_8);
            } else {
                bytes = null;
            }
            objReadObject = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(bytes, Base64.NO_PADDING))).readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objReadObject;
    }

    // Empty input gives an empty list without parsing. Any other text must be a JSON array, or
    // JSONException is thrown. Non-string elements come back as text, so [1,2] gives "1" and "2".
    @NotNull
    public final List<String> jsonArrayToList(@NotNull String input) throws JSONException {
        Intrinsics.checkNotNullParameter(input, "input");
        if (input.length() == 0) {
            return CollectionsKt.emptyList();
        }
        JSONArray jSONArray = new JSONArray(input);
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            String string = jSONArray.getString(i);
            arrayList.add(string);
        }
        return arrayList;
    }

    // Removing a missing key leaves preferences unchanged, so no existence check is needed, and an
    // empty keys array does nothing. Each key gets its own edit and apply: memory updates at once,
    // and the disk write happens in the background.
    public final void removeIfExists(SharedPreferences sharedPreferences, String... keys) {
        for (String str : keys) {
            sharedPreferences.edit().remove(str).apply();
        }
    }
}
