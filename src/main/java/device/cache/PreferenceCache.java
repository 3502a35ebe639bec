/*
 * Reads device, group, scene and account settings from the private "CACHE" SharedPreferences file
 * into string-keyed maps, and deletes each key right after reading it, so each stored value is
 * handed out once and a repeated call sees its defaults. Plain values come from getString or
 * getInt. Others go through loadObject, which Base64-decodes the stored text and Java-deserializes
 * it, and group id lists go through jsonArrayToList. Every getter ends with removeIfExists on the
 * keys it read. Some keys are read by more than one getter (usertouchIr610 plus the device id,
 * SAVED_USER, the shared swp keys), so whichever call runs first consumes them and the other falls
 * back to its default.
 */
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
 * Holds no per-call state; every getter opens the same preferences file again, and the shared
 * INSTANCE is also the lock object for the synchronized loadObject.
 */
public final class PreferenceCache {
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
    /**
     * Appended to "closeDeviceCache_" in getUserInfo, giving the key closeDeviceCache_44.
     */
    @NotNull
    public static final String typeCode44 = "44";
    @NotNull
    public static final String typeCode46 = "46";
    /**
     * Single shared instance; loadObject synchronizes on it, so concurrent reads through INSTANCE
     * are serialized.
     */
    @NotNull
    public static final PreferenceCache INSTANCE = new PreferenceCache();

    /**
     * Returns three entries: vibration and sound flags, which default to true, and an
     * air-conditioner type from 1 to 3, which defaults to 1. The three keys are then removed, so a
     * second call for the same deviceId returns true, true, 1.
     */
    @NotNull
    public final Map<String, Object> getAirConditionerSettings(@NotNull Context context, @NotNull String deviceId, @NotNull String productId) {
        int airConditionerType;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        LinkedHashMap settings = new LinkedHashMap();
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        // A missing key yields "", which is not "false", so vibration is on.
        settings.put("isVibrationKey", Boolean.valueOf(!Intrinsics.areEqual("false", sharedPreferences.getString("usertouchIr610" + deviceId, ""))));
        // The same rule as vibration: only the exact stored string "false" turns the flag off.
        settings.put("isAppVoiceKey", Boolean.valueOf(!Intrinsics.areEqual("false", sharedPreferences.getString("usersoundIr610" + deviceId, ""))));
        // When the key is absent, getString returns "other", which falls to the default branch and
        // gives type 1.
        String airType = sharedPreferences.getString("IR610AirType" + deviceId, "other");
        if (airType == null) {
            airConditionerType = 1;
        } else {
            // "centralAirCondition" gives 2, "verticalAir" gives 3, and null, "other" or any other
            // text gives 1.
            switch (airType) {
                case "centralAirCondition":
                    airConditionerType = 2;
                    break;
                case "verticalAir":
                    airConditionerType = 3;
                    break;
                default:
                    airConditionerType = 1;
                    break;
            }
        }
        settings.put("airConditionerTypeKey", Integer.valueOf(airConditionerType));
        // getSceneSettings reads and removes the same usertouchIr610 key, so only the first of the
        // two calls sees the stored value.
        removeIfExists(sharedPreferences, "usertouchIr610" + deviceId, "usersoundIr610" + deviceId, "IR610AirType" + deviceId);
        return settings;
    }

    /**
     * Builds one map per group id listed for the current user and home, holding its alias, member
     * ids and parent id. Each group's keys are deleted as it is read, and the list key is deleted
     * last. If any stored list is not a JSON array, jsonArrayToList throws, so groups handled
     * before that point are already deleted while the AllGroupId key remains.
     */
    @NotNull
    public final Map<String, Object> getGroupList(@NotNull Context context, int homeId) throws JSONException {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList groups = new ArrayList();
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        // The user and home form one key suffix: a saved user "u1" with homeId 5 gives "u15", and
        // with no saved user it is just "5". getUserInfo removes SAVED_USER, so after that call
        // this lookup uses only the home id.
        String userHomeKey = sharedPreferences.getString("SAVED_USER", "") + homeId;
        String groupIdsJson = sharedPreferences.getString("AllGroupId" + userHomeKey, "");
        // An empty or missing list gives an empty list, so the loop is skipped and only the list
        // key removal runs.
        List<String> groupIds = jsonArrayToList(groupIdsJson == null ? "" : groupIdsJson);
        for (String groupId : groupIds) {
            String memberIdsJson = sharedPreferences.getString("GroupLight" + groupId, "");
            List<String> memberIds = jsonArrayToList(memberIdsJson == null ? "" : memberIdsJson);
            String alias = sharedPreferences.getString("GroupLightIdName" + groupId, "");
            if (alias == null) {
                alias = "";
            }
            String parentId = sharedPreferences.getString("GroupGneoParentDeviceId" + groupId, "");
            if (parentId == null) {
                parentId = "";
            }
            LinkedHashMap groupMap = new LinkedHashMap();
            groupMap.put("alias", alias);
            groupMap.put("ids", memberIds);
            groupMap.put("parentId", parentId);
            groups.add(groupMap);
            removeIfExists(sharedPreferences, "GroupLight" + groupId, "GroupLightIdName" + groupId, "GroupGneoParentDeviceId" + groupId);
        }
        removeIfExists(sharedPreferences, "AllGroupId" + userHomeKey);
        // Single-entry map; groupListKey holds an empty list when no groups are stored.
        return MapsKt.mapOf(TuplesKt.to("groupListKey", groups));
    }

    /**
     * All values except the removal go through loadObject, so a value that is missing or cannot be
     * deserialized gets the default given here. productId only takes part in the scene-order key.
     */
    @NotNull
    public final Map<String, Object> getHomeDisplaySettings(@NotNull Context context, @NotNull String deviceId, @NotNull String productId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        LinkedHashMap settings = new LinkedHashMap();
        Object sortTip = loadObject(context, "sap520PetSortGuideKey");
        // The default 0 is used both when the key is absent and when loadObject failed and
        // returned null.
        settings.put("homeSortTip", sortTip == null ? 0 : sortTip);
        Object cardSort = loadObject(context, "sap550MainSortKey");
        // The default card order is the six indexes 0 to 5.
        settings.put("homePageCardSort", cardSort == null ? CollectionsKt.listOf(0, 1, 2, 3, 4, 5) : cardSort);
        // The char '_' joins as text: productId "p" and deviceId "d" give "sceneSortKey_1_p_d".
        Object sceneOrder = loadObject(context, "sceneSortKey_1_" + productId + '_' + deviceId);
        settings.put("sceneModelOrder", sceneOrder == null ? CollectionsKt.emptyList() : sceneOrder);
        // areEqual uses equals against the String "false", so only a deserialized String "false"
        // turns a switch off. A stored Boolean false does not equal that String, so the switch
        // stays true.
        settings.put("splashAnimalSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "openScreenAnimationKey"), "false")));
        settings.put("petSoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "openScreenSoundKey"), "false")));
        settings.put("appKeySoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_sap_voice"), "false")));
        settings.put("appKeyTouchSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_sap_touch"), "false")));
        // Unlike the switches above, this one is turned off by the String "hide".
        settings.put("nightLightTip", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "nightLightKey_" + deviceId), "hide")));
        // Defaults the other way: the flag is true only when a value is present, not "", and not
        // "false". The same key is deserialized three times, once for each test.
        settings.put("sap24hPet", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "sap520Pet24HGuideKey_4"), "false")
                && !Intrinsics.areEqual(loadObject(context, "sap520Pet24HGuideKey_4"), "")
                && loadObject(context, "sap520Pet24HGuideKey_4") != null));
        Object achieveSize = loadObject(context, deviceId + "_achieveKey");
        settings.put("unlockAchieveSize", achieveSize == null ? 0 : achieveSize);
        // Three of these keys (the two sort keys and the 24h guide key) carry no deviceId, so the
        // first call for any device consumes them for every device.
        removeIfExists(sharedPreferences, "sap520PetSortGuideKey", "sap550MainSortKey", "sceneSortKey_1_" + productId + '_' + deviceId, deviceId + "openScreenAnimationKey", deviceId + "openScreenSoundKey", deviceId + "_sap_voice", deviceId + "_sap_touch", "nightLightKey_" + deviceId, "sap520Pet24HGuideKey_4", deviceId + "_achieveKey");
        return settings;
    }

    /**
     * Same switch rules as getHomeDisplaySettings, under swp key names with numbered suffixes.
     * Numeric values default to 0, skillTotal defaults to 14 and rankingList defaults to -1.
     */
    @NotNull
    public final Map<String, Object> getSwpPetSettings(@NotNull Context context, @NotNull String deviceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        LinkedHashMap settings = new LinkedHashMap();
        // One boxed Integer 0 shared as the default for picture, history offset and drink target.
        Object defaultValue = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        settings.put("splashAnimalSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "swpOpenScreenAnimationKey"), "false")));
        settings.put("petSoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "swpOpenScreenSoundKey"), "false")));
        settings.put("appKeySoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_swp_voice"), "false")));
        settings.put("appKeyTouchSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_swp_touch"), "false")));
        Object petPicture = loadObject(context, "swpPetSelectImageIndexKey_2_" + deviceId);
        settings.put("mainPetPicture", petPicture == null ? defaultValue : petPicture);
        Object skillTotal = loadObject(context, "wikiIndexCacheKey_1" + deviceId);
        settings.put("skillTotal", skillTotal == null ? Integer.valueOf(14) : skillTotal);
        Object historyOffset = loadObject(context, "cacheHistoryOffse_1" + deviceId);
        settings.put("msgHistoryOffset", historyOffset == null ? defaultValue : historyOffset);
        Object drinkTarget = loadObject(context, "drinkTargetCacheKey_13" + deviceId);
        settings.put("drinkTarget", drinkTarget != null ? drinkTarget : defaultValue);
        // True only when a value is present, not "", and not "false", so an absent key gives
        // false.
        settings.put("powerSaveModeDialog", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "batterModeSelectDialogKey_5" + deviceId), "false")
                && !Intrinsics.areEqual(loadObject(context, "batterModeSelectDialogKey_5" + deviceId), "")
                && loadObject(context, "batterModeSelectDialogKey_5" + deviceId) != null));
        settings.put("guideDialogIsShow", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "swpGuideKey_21" + deviceId), "false")));
        Object rankingList = loadObject(context, "rankingListKey_9" + deviceId);
        settings.put("rankingList", rankingList == null ? Integer.valueOf(-1) : rankingList);
        // The open-screen, voice, touch, drinkTarget and rankingList keys are the same ones
        // getSwpSettingsLegacy reads, so whichever of the two runs first empties them for the
        // other.
        removeIfExists(sharedPreferences, deviceId + "swpOpenScreenAnimationKey", deviceId + "swpOpenScreenSoundKey", deviceId + "_swp_voice", deviceId + "_swp_touch", "swpPetSelectImageIndexKey_2_" + deviceId, "wikiIndexCacheKey_1" + deviceId, "cacheHistoryOffse_1" + deviceId, "drinkTargetCacheKey_13" + deviceId, "batterModeSelectDialogKey_5" + deviceId, "swpGuideKey_21" + deviceId, "rankingListKey_9" + deviceId);
        return settings;
    }

    /**
     * Same layout as getSwpPetSettings, but the picture, skill, history, battery-dialog and guide
     * keys have no numbered suffix, and skillTotal defaults to 11 instead of 14.
     */
    @NotNull
    public final Map<String, Object> getSwpSettingsLegacy(@NotNull Context context, @NotNull String deviceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        LinkedHashMap settings = new LinkedHashMap();
        Object defaultValue = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        settings.put("splashAnimalSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "swpOpenScreenAnimationKey"), "false")));
        settings.put("petSoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "swpOpenScreenSoundKey"), "false")));
        settings.put("appKeySoundSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_swp_voice"), "false")));
        settings.put("appKeyTouchSwitch", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "_swp_touch"), "false")));
        Object petPicture = loadObject(context, "swpPetSelectImageIndexKey_" + deviceId);
        settings.put("mainPetPicture", petPicture == null ? defaultValue : petPicture);
        Object skillTotal = loadObject(context, "wikiIndexCacheKey" + deviceId);
        settings.put("skillTotal", skillTotal == null ? Integer.valueOf(11) : skillTotal);
        Object historyOffset = loadObject(context, "cacheHistoryOffse" + deviceId);
        settings.put("msgHistoryOffset", historyOffset == null ? defaultValue : historyOffset);
        Object drinkTarget = loadObject(context, "drinkTargetCacheKey_13" + deviceId);
        settings.put("drinkTarget", drinkTarget != null ? drinkTarget : defaultValue);
        // True only for a present value that is neither "" nor "false"; absent gives false.
        settings.put("powerSaveModeDialog", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "batterModeSelectDialogKey" + deviceId), "false")
                && !Intrinsics.areEqual(loadObject(context, "batterModeSelectDialogKey" + deviceId), "")
                && loadObject(context, "batterModeSelectDialogKey" + deviceId) != null));
        settings.put("guideDialogIsShow", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "swpGuideKey" + deviceId), "false")));
        Object rankingList = loadObject(context, "rankingListKey_9" + deviceId);
        settings.put("rankingList", rankingList == null ? Integer.valueOf(-1) : rankingList);
        removeIfExists(sharedPreferences, deviceId + "swpOpenScreenAnimationKey", deviceId + "swpOpenScreenSoundKey", deviceId + "_swp_voice", deviceId + "_swp_touch", "swpPetSelectImageIndexKey_" + deviceId, "wikiIndexCacheKey" + deviceId, "cacheHistoryOffse" + deviceId, "drinkTargetCacheKey_13" + deviceId, "batterModeSelectDialogKey" + deviceId, "swpGuideKey" + deviceId, "rankingListKey_9" + deviceId);
        return settings;
    }

    /**
     * Mixes one plain getString flag (touch feedback, stored unserialized) with three loadObject
     * values, then removes all four keys.
     */
    @NotNull
    public final Map<String, Object> getSceneSettings(@NotNull Context context, @NotNull String deviceId, @NotNull String productId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        LinkedHashMap settings = new LinkedHashMap();
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        settings.put("sceneTouchFeedback", Boolean.valueOf(!Intrinsics.areEqual("false", sharedPreferences.getString("usertouchIr610" + deviceId, ""))));
        settings.put("sceneAnimationOpenState", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "LoveAnimationSwitch"), "false")));
        // Turned off only by the deserialized String "hide"; any other value, or none, gives true.
        settings.put("heartSleepLightFirstOpen", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, deviceId + "emilBoxAnimation"), "hide")));
        Object msgTime = loadObject(context, deviceId + "loveMsgLocalTime");
        settings.put("heartMsgTime", msgTime == null ? Integer.valueOf(0) : msgTime);
        removeIfExists(sharedPreferences, "usertouchIr610" + deviceId, deviceId + "LoveAnimationSwitch", deviceId + "emilBoxAnimation", deviceId + "loveMsgLocalTime");
        return settings;
    }

    /**
     * Collects saved user name, database, id, token, current home id, a simulate-device flag, a
     * curtain guide flag, an icon file name and the stored uuid. Missing strings become "".
     */
    @NotNull
    public final Map<String, Object> getUserInfo(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinkedHashMap userInfo = new LinkedHashMap();
        SharedPreferences sharedPreferences = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
        String savedUser = sharedPreferences.getString("SAVED_USER", "");
        if (savedUser == null) {
            savedUser = "";
        }
        String userDb = sharedPreferences.getString("userDB", "");
        if (userDb == null) {
            userDb = "";
        }
        String userId = sharedPreferences.getString("UserId", "");
        if (userId == null) {
            userId = "";
        }
        String token = sharedPreferences.getString("AmToken", "");
        if (token == null) {
            token = "";
        }
        // The home id is stored as an int under "homeID" plus the saved user, for example
        // "homeIDu1"; -1 means none is stored.
        userInfo.put("curHomeID", Integer.valueOf(sharedPreferences.getInt("homeID" + savedUser, -1)));
        userInfo.put("simulateDeviceType", Boolean.valueOf(!Intrinsics.areEqual(loadObject(context, "closeDeviceCache_" + typeCode44), "false")));
        String storedUuid = sharedPreferences.getString("android_uuid", "");
        String uuid = storedUuid != null ? storedUuid : "";
        // The reverse of the usual default: the flag is true only when the deserialized value is
        // the String "true", so an absent key gives false.
        userInfo.put("curtainNetConfig", Boolean.valueOf(Intrinsics.areEqual(loadObject(context, uuid + "_cr102_guide_dialog"), "true")));
        int iconId = sharedPreferences.getInt("jchaoAppIconId", 0);
        // Icon id 1 gives dazzle_color_app_icon.png, 2 gives black_and_white_app_icon.png and 3
        // gives d_app_icon.png. Any other value, including the default 0, gives
        // default_app_icon.png.
        userInfo.put("appIconIndex", iconId != 1 ? iconId != 2 ? iconId != 3 ? "default_app_icon.png" : "d_app_icon.png" : "black_and_white_app_icon.png" : "dazzle_color_app_icon.png");
        userInfo.put("uuid", uuid);
        userInfo.put("userDB", userDb);
        userInfo.put("userID", userId);
        userInfo.put("token", token);
        // android_uuid is not in this list, so the uuid stays readable by later calls, while
        // SAVED_USER and the account keys are consumed.
        removeIfExists(sharedPreferences, "SAVED_USER", "userDB", "UserId", "AmToken", "homeID" + savedUser, "closeDeviceCache_" + typeCode44, uuid + "_cr102_guide_dialog", "jchaoAppIconId");
        return userInfo;
    }

    /** Reads a Base64-encoded serialized object stored under the given key, or null if absent or unreadable. */
    @Nullable
    public final synchronized Object loadObject(@NotNull Context context, @Nullable String key) {
        // The key's text is turned into UTF-8 bytes, decoded with the Base64 NO_PADDING flag, and
        // read back with ObjectInputStream. Any exception (bad Base64, a corrupt stream, an
        // unknown class) is caught, its stack trace is printed, and value is still null.
        Intrinsics.checkNotNullParameter(context, "context");
        Object value = null;
        try {
            String encoded = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE).getString(key, "");
            // getString's default is "", so an empty result stands for a missing key and returns
            // before any decoding.
            if (Intrinsics.areEqual(encoded, "")) {
                return null;
            }
            byte[] bytes;
            if (encoded != null) {
                bytes = encoded.getBytes(Charsets.UTF_8);
            } else {
                bytes = null;
            }
            value = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(bytes, Base64.NO_PADDING))).readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * An empty input gives an empty list without parsing. Otherwise the text must be a JSON array,
     * or JSONException is thrown: for example ["g1","g2"] gives a two-item list in array order.
     */
    @NotNull
    public final List<String> jsonArrayToList(@NotNull String input) throws JSONException {
        Intrinsics.checkNotNullParameter(input, "input");
        if (input.length() == 0) {
            return CollectionsKt.emptyList();
        }
        JSONArray array = new JSONArray(input);
        ArrayList items = new ArrayList();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            items.add(array.getString(i));
        }
        return items;
    }

    /**
     * Each key gets its own editor and apply call. The in-memory preferences change at once, so
     * reads later in the same process already miss the key. Removing a key that is not stored
     * changes nothing, and passing no keys does nothing.
     */
    public final void removeIfExists(SharedPreferences sharedPreferences, String... keys) {
        for (String key : keys) {
            sharedPreferences.edit().remove(key).apply();
        }
    }
}
