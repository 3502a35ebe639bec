/*
 * Tests the PreferenceCache singleton against the private "CACHE" preferences file, which the
 * getters read. Each test seeds entries either as plain strings or as Base64 text of
 * Java-serialized objects, calls a getter and checks the map it builds. Most tests then call the
 * same getter again, so the second result shows which keys the first call removed and which
 * defaults fill their place. The test's preferences handle and the cache share one file, so writes
 * must land before the call under test.
 */
package device.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceCacheTest {
    /**
     * The shared singleton, not a fresh object: tests pass it only the application context, so
     * anything it keeps lives across calls.
     */
    private final PreferenceCache cache = PreferenceCache.INSTANCE;
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Opening the same file name the cache reads is what makes the seeded values visible to
        // it.
        prefs = context.getSharedPreferences("CACHE", Context.MODE_PRIVATE);
    }

    // Stores an object the way loadObject reads it: Java-serialized, then Base64.
    private void putObject(String key, Object value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Try-with-resources closes the stream before the bytes are read, so the whole serialized
        // form is in the buffer when it is encoded.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        putText(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    private void putText(String key, String value) {
        // commit writes synchronously, so the value is in place before the next line calls the
        // cache.
        prefs.edit().putString(key, value).commit();
    }

    /**
     * Checks only the listed pairs, given as alternating key and value; other keys in the map are
     * ignored, and a missing key compares as null.
     */
    private static void assertEntries(Map<String, Object> actual, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            assertEquals((String) keysAndValues[i], keysAndValues[i + 1], actual.get((String) keysAndValues[i]));
        }
    }

    @Test
    public void airConditionerSettingsAreReadThenRemoved() {
        // The keys here end in the device id "d", for example "usertouchIr610" plus "d".
        putText("usertouchIr610d", "false");
        putText("usersoundIr610d", "true");
        putText("IR610AirTyped", "centralAirCondition");
        // Vibration comes from the text "false" and type from "centralAirCondition" giving 2; the
        // second call sees true, true and 1, so all three keys were removed.
        assertEquals(Map.of("isVibrationKey", false, "isAppVoiceKey", true, "airConditionerTypeKey", 2),
                cache.getAirConditionerSettings(context, "d", "p"));
        assertEquals(Map.of("isVibrationKey", true, "isAppVoiceKey", true, "airConditionerTypeKey", 1),
                cache.getAirConditionerSettings(context, "d", "p"));
    }

    @Test
    public void airConditionerTypeTextMapsToItsNumberAndAnyOtherTextToOne() {
        String[] types = {"other", "centralAirCondition", "verticalAir", "window"};
        // "other" and "window" both give 1, the same number the type gets when nothing is stored.
        int[] expected = {1, 2, 3, 1};
        for (int i = 0; i < types.length; i++) {
            putText("IR610AirTyped", types[i]);
            assertEquals(types[i], expected[i], cache.getAirConditionerSettings(context, "d", "p").get("airConditionerTypeKey"));
        }
    }

    @Test
    public void groupListGivesTheSavedUsersGroupsInOrderThenRemovesThem() throws JSONException {
        putText("SAVED_USER", "u");
        // The group-id key joins the prefix, the saved user "u" and the number 7: "AllGroupId" +
        // "u" + "7".
        putText("AllGroupIdu7", "[\"g2\",\"g1\"]");
        putText("GroupLightg2", "[\"a\",\"b\"]");
        putText("GroupLightIdNameg2", "Hall");
        putText("GroupGneoParentDeviceIdg2", "p9");
        // Groups come out in the stored order g2 then g1; g1 has no entries, so it gets an empty
        // alias, no ids and an empty parent id.
        assertEquals(Map.of("groupListKey", List.of(
                        Map.of("alias", "Hall", "ids", List.of("a", "b"), "parentId", "p9"),
                        Map.of("alias", "", "ids", List.of(), "parentId", ""))),
                cache.getGroupList(context, 7));
        // The second call finds no group ids, and the per-group alias key is gone as well.
        assertEquals(Map.of("groupListKey", List.of()), cache.getGroupList(context, 7));
        assertEquals("", prefs.getString("GroupLightIdNameg2", ""));
    }

    @Test
    public void groupListThrowsWhenTheGroupIdsAreNotAJsonArray() {
        // With no saved user stored, the key is just the prefix followed by the number.
        putText("AllGroupId7", "{\"g\":1}");
        assertThrows(JSONException.class, () -> cache.getGroupList(context, 7));
    }

    @Test
    public void homeDisplaySettingsAreReadThenOnlyDefaultsRemain() throws IOException {
        // A list stored here comes back as the card order; the second call gives 0 to 5 once it is
        // removed.
        putObject("sap550MainSortKey", new ArrayList<>(List.of(5, 4)));
        putObject("sceneSortKey_1_p_d", new ArrayList<>(List.of("s")));
        // The first key starts with the device id, and "false" turns the splash switch off.
        putObject("dopenScreenAnimationKey", "false");
        putObject("nightLightKey_d", "hide");
        // The "_4" suffix is fixed, not the device id; "yes" makes sap24hPet true.
        putObject("sap520Pet24HGuideKey_4", "yes");
        putObject("d_achieveKey", 3);
        assertEntries(cache.getHomeDisplaySettings(context, "d", "p"), "homeSortTip", 0, "homePageCardSort", List.of(5, 4),
                "sceneModelOrder", List.of("s"), "splashAnimalSwitch", false, "nightLightTip", false, "sap24hPet", true,
                "unlockAchieveSize", 3);
        // These are the defaults left once the stored keys are removed; homeSortTip is 0 both
        // times.
        assertEntries(cache.getHomeDisplaySettings(context, "d", "p"), "homeSortTip", 0, "homePageCardSort", List.of(0, 1, 2, 3, 4, 5),
                "sceneModelOrder", List.of(), "splashAnimalSwitch", true, "petSoundSwitch", true, "appKeySoundSwitch", true,
                "appKeyTouchSwitch", true, "nightLightTip", true, "sap24hPet", false, "unlockAchieveSize", 0);
    }

    @Test
    public void homeDisplaySwitchesTurnOffOnlyOnTheirOwnText() throws IOException {
        // For the night-light key only "hide" turns the tip off, so "false" leaves it true.
        putObject("nightLightKey_d", "false");
        putObject("d_sap_voice", "hide");
        putObject("sap520Pet24HGuideKey_4", "false");
        assertEntries(cache.getHomeDisplaySettings(context, "d", "p"), "nightLightTip", true, "appKeySoundSwitch", true, "sap24hPet", false);
        // Both "false" and empty text give false for sap24hPet.
        putObject("sap520Pet24HGuideKey_4", "");
        assertEntries(cache.getHomeDisplaySettings(context, "d", "p"), "sap24hPet", false);
    }

    @Test
    public void swpPetSettingsReadNumberedKeysThenGiveDefaults() throws IOException {
        putObject("s1swpOpenScreenSoundKey", "false");
        // Numbered keys join a fixed number and the device id, as "wikiIndexCacheKey_1" + "s1".
        putObject("swpPetSelectImageIndexKey_2_s1", 2);
        putObject("wikiIndexCacheKey_1s1", 20);
        putObject("cacheHistoryOffse_1s1", 4);
        putObject("drinkTargetCacheKey_13s1", 900);
        putObject("swpGuideKey_21s1", "false");
        putObject("batterModeSelectDialogKey_5s1", "true");
        putObject("rankingListKey_9s1", 6);
        assertEntries(cache.getSwpPetSettings(context, "s1"), "petSoundSwitch", false, "mainPetPicture", 2, "skillTotal", 20,
                "msgHistoryOffset", 4, "drinkTarget", 900, "guideDialogIsShow", false, "rankingList", 6, "powerSaveModeDialog", true);
        // Defaults include skillTotal 14 and rankingList -1.
        assertEntries(cache.getSwpPetSettings(context, "s1"), "petSoundSwitch", true, "mainPetPicture", 0, "skillTotal", 14,
                "msgHistoryOffset", 0, "drinkTarget", 0, "guideDialogIsShow", true, "rankingList", -1, "powerSaveModeDialog", false);
    }

    @Test
    public void swpSettingsLegacyRemovesTheUnnumberedKeysItReadAndLeavesTheNumberedOnes() throws IOException {
        // The legacy reader takes keys without the number, such as "wikiIndexCacheKey" + "s2".
        putObject("swpPetSelectImageIndexKey_s2", 1);
        putObject("wikiIndexCacheKeys2", 9);
        putObject("cacheHistoryOffses2", 5);
        putObject("swpGuideKeys2", "false");
        putObject("batterModeSelectDialogKeys2", "true");
        putObject("drinkTargetCacheKey_13s2", 800);
        putObject("wikiIndexCacheKey_1s2", 20);
        assertEntries(cache.getSwpSettingsLegacy(context, "s2"), "mainPetPicture", 1, "skillTotal", 9, "msgHistoryOffset", 5,
                "drinkTarget", 800, "guideDialogIsShow", false, "powerSaveModeDialog", true);
        // The legacy default for skillTotal is 11, unlike 14 in the numbered reader; drinkTarget,
        // read from its numbered key, is also gone.
        assertEntries(cache.getSwpSettingsLegacy(context, "s2"), "mainPetPicture", 0, "skillTotal", 11, "msgHistoryOffset", 0,
                "drinkTarget", 0, "guideDialogIsShow", true, "rankingList", -1, "powerSaveModeDialog", false);
        // The numbered wiki key was not touched by the legacy reader, so it still gives 20.
        assertEquals(20, cache.getSwpPetSettings(context, "s2").get("skillTotal"));
    }

    @Test
    public void sceneSettingsAreReadThenRemoved() throws IOException {
        // Touch feedback reads the same plain-text key as the air-conditioner vibration setting.
        putText("usertouchIr610d", "false");
        putObject("dLoveAnimationSwitch", "false");
        putObject("demilBoxAnimation", "hide");
        putObject("dloveMsgLocalTime", 1234L);
        assertEquals(Map.of("sceneTouchFeedback", false, "sceneAnimationOpenState", false, "heartSleepLightFirstOpen", false,
                "heartMsgTime", 1234L), cache.getSceneSettings(context, "d", "p"));
        // The stored time comes back as a Long, while the default is the Integer 0; Map equality
        // tells the two apart.
        assertEquals(Map.of("sceneTouchFeedback", true, "sceneAnimationOpenState", true, "heartSleepLightFirstOpen", true,
                "heartMsgTime", 0), cache.getSceneSettings(context, "d", "p"));
    }

    @Test
    public void userInfoIsReadThenRemovedExceptTheUuid() throws IOException {
        putText("SAVED_USER", "u");
        putText("userDB", "db");
        putText("UserId", "42");
        putText("AmToken", "t");
        // The home id key is "homeID" plus the saved user; icon id 2 selects the black-and-white
        // icon.
        prefs.edit().putInt("homeIDu", 3).putInt("jchaoAppIconId", 2).commit();
        putObject("closeDeviceCache_44", "false");
        putText("android_uuid", "id");
        // This key starts with the stored uuid "id", and "true" makes curtainNetConfig true.
        putObject("id_cr102_guide_dialog", "true");
        assertEquals(Map.of("curHomeID", 3, "simulateDeviceType", false, "curtainNetConfig", true,
                "appIconIndex", "black_and_white_app_icon.png", "uuid", "id", "userDB", "db", "userID", "42", "token", "t"),
                cache.getUserInfo(context));
        // Every entry falls back to its default except the uuid, which the first call kept.
        assertEquals(Map.of("curHomeID", -1, "simulateDeviceType", true, "curtainNetConfig", false,
                "appIconIndex", "default_app_icon.png", "uuid", "id", "userDB", "", "userID", "", "token", ""),
                cache.getUserInfo(context));
    }

    @Test
    public void userInfoIconIdsSelectTheirIconAndAnyOtherTheDefault() {
        // Id 7 has no icon of its own, so it gets the default icon.
        int[] ids = {1, 3, 7};
        String[] icons = {"dazzle_color_app_icon.png", "d_app_icon.png", "default_app_icon.png"};
        for (int i = 0; i < ids.length; i++) {
            prefs.edit().putInt("jchaoAppIconId", ids[i]).commit();
            assertEquals(icons[i], cache.getUserInfo(context).get("appIconIndex"));
        }
    }

    @Test
    public void loadObjectReturnsTheStoredObjectAndNullForCorruptOrMissingText() throws IOException {
        putObject("k", new ArrayList<>(List.of("x", 1)));
        assertEquals(List.of("x", 1), cache.loadObject(context, "k"));
        // Text that does not decode to a serialized object gives null rather than an exception, as
        // does a missing key.
        putText("bad", "not an object");
        assertNull(cache.loadObject(context, "bad"));
        assertNull(cache.loadObject(context, "missing"));
    }

    @Test
    public void jsonArrayToListGivesTextElementsAndRejectsNonArrays() throws JSONException {
        // Empty text gives an empty list; elements of any JSON type become their string form, so 1
        // becomes "1" and true becomes "true".
        assertEquals(List.of(), cache.jsonArrayToList(""));
        assertEquals(List.of("1", "a", "true"), cache.jsonArrayToList("[1,\"a\",true]"));
        assertThrows(JSONException.class, () -> cache.jsonArrayToList("{}"));
    }

    @Test
    public void removeIfExistsRemovesOnlyTheNamedKeys() {
        putText("a", "1");
        putText("b", "2");
        // A key that is not present is skipped without error, and unnamed keys stay.
        cache.removeIfExists(prefs, "a", "missing");
        assertTrue(!prefs.contains("a") && prefs.contains("b"));
    }
}
