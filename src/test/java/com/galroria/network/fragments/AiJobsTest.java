/*
 * Runs the app's AI role, AI chat, voice talk, AI image and speaker-screen features end to end
 * under Robolectric, against the Server that AppStart starts for each test. Setup clears static
 * lists and FileProvider's root cache, resets the tap guard, signs in, adds a platform for the
 * user, opens MainActivity from the splash and waits for its service and platform list. Tests then
 * click bound views of the fragments the app opens and check both fragment fields and what the
 * server stored, read back through its JSON API. Because answers arrive on other threads, every
 * check goes through waitFor polling. Speakers appear by invoking the UPnP method channel of a
 * FlutterEngine as the Dart side would, and teardown reports an empty device list before stopping
 * the server.
 */
package com.galroria.network.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galroria.network.AppStart;
import com.galroria.network.R;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.utils.AiWebSocketClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.flutter.ChannelNames;
import io.flutter.UpnpFlutterChannel;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import standin.Server;

/** AI roles, AI chat, voice talk and screen content and AI images, from the signed-in main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AiJobsTest {
    /**
     * Started anew in each setup and stopped in teardown; tests lock it both to edit its data and
     * to hold back its answers while they act.
     */
    Server server;
    MainActivity main;
    /**
     * Kept without the Bearer prefix, which call adds; with a null token call sends no
     * authorization.
     */
    String token;
    /**
     * Only set by visionWithASpeaker; teardown uses it to report an empty device list so the next
     * test does not start with this speaker in the shared list.
     */
    FlutterEngine engine;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        // These static lists outlive a test, so leftovers would satisfy the wait at the end of
        // setup before this test's own data has loaded.
        PlatformFragment.musicDataList.clear();
        DeviceFragment.uiDeivceList.clear();
        // FileProvider keeps the first test's external-files root; each test has its own
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Reset before any click, so the first tap of this test is not taken as a repeat of the
        // previous test's last one.
        newTap();
        token = AppStart.signIn(server);
        // Done before the main screen is built, so the platform list it loads on start already has
        // this platform.
        call("api/user/authentication", "{\"terraceType\":\"10\",\"operationType\":\"0\"}"); // the user has added the AI platform
        main = AppStart.fromSplash().get();
        // The main service and the platform list arrive asynchronously; tests start only once both
        // are there.
        waitFor(() -> main.mainService != null && !PlatformFragment.musicDataList.isEmpty());
    }

    @After
    public void stop() throws Exception {
        if (engine != null) // the speaker leaves the shared device list
            engine.getDartExecutor().invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME, new MethodCall("onDevicesChanged", Collections.singletonMap("devices", Collections.emptyList())), null);
        // Stopped only after the device list has been emptied in the app.
        AppStart.stop(server);
    }

    /** The next tap is no double tap of an earlier one (the guard reads the wall clock). */
    static void newTap() throws Exception {
        // -1 is View.NO_ID, an id no clicked view has, so ButtonUtils sees the next click as a
        // first tap whatever the clock says.
        java.lang.reflect.Field lastTap = com.galroria.hiviswans.utils.ButtonUtils.class.getDeclaredField("lastViewId");
        lastTap.setAccessible(true);
        lastTap.setInt(null, -1);
    }

    /** Posts json (or GETs with null) to the stand-in as the signed-in user. */
    JsonObject call(String path, String json) throws Exception {
        // Returns the server's JSON answer as parsed by AppStart.call; path is relative to the
        // server and json null means a GET.
        return AppStart.call(server, token == null ? null : "Bearer " + token, path, json);
    }

    /** The role the server keeps under this nickname, or null. */
    JsonObject role(String nickname) {
        // Fetches the whole role list on every call; failures turn into an AssertionError so this
        // can run inside waitFor lambdas, which cannot throw checked exceptions.
        try {
            for (JsonElement r : call("ai/app/api/getRoleList", null).getAsJsonArray("data"))
                if (nickname.equals(r.getAsJsonObject().get("roleName").getAsString())) return r.getAsJsonObject();
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Every wait in this class goes through here, so the limit is set in one place.
        AppStart.waitFor(1000, 20, done); // up to 20 s: the machine may be busy
    }

    /** A page of the home tab's pager: 2 AI roles, 3 screen content. */
    Fragment page(int i) throws Exception {
        // Waits for the home fragment and its page list, since the pager fills after the main
        // screen starts; an index beyond the eventual size ends in a timeout.
        waitFor(() -> home() != null && home().fragmentList.size() > i);
        return home().fragmentList.get(i);
    }

    /** The home tab's AI page once it shows the server's roles. */
    MainAiRoleFragment roles() throws Exception {
        MainAiRoleFragment roles = (MainAiRoleFragment) page(2);
        // A count of 2 matches the two roles the server starts with, Assistant and Guide, so a
        // test must add roles only after this wait returns.
        waitFor(() -> roles.ultraPagerAdapter != null && roles.ultraPagerAdapter.getCount() == 2);
        return roles;
    }

    /** The screen-content page once the Dart side has reported a screen speaker and the page has its data. */
    MainVisionFragment visionWithASpeaker() throws Exception {
        MainVisionFragment vision = (MainVisionFragment) page(3);
        waitFor(() -> vision.visionDeviceAdapter != null);
        // the Dart side reports a screen speaker (its status names a mic device)
        engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        UpnpFlutterChannel.getInstance().bindToEngine(engine);
        Map<String, Object> speaker = new HashMap<>();
        speaker.put("uuid", "uuid:screen-1");
        speaker.put("friendlyName", "Screen");
        speaker.put("ipAddress", "127.0.0.1");
        // Status holds JSON text rather than a map; later requests and the advance page use
        // screen-1, the uuid without its uuid: prefix.
        speaker.put("swDeviceInfo", Collections.singletonMap("Status", "{\"ssid\":\"Screen_ANDROID_MI\",\"upnp_uuid\":\"uuid:screen-1\",\"DeviceName\":\"Screen\"}"));
        engine.getDartExecutor().invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME, new MethodCall("onDevicesChanged", Collections.singletonMap("devices", Collections.singletonList(speaker))), null);
        // resultBean set means the page's request for this speaker has been answered, and the
        // visible noAiView means the page has shown it.
        waitFor(() -> vision.resultBean != null && vision.binding.noAiView.getVisibility() == View.VISIBLE);

        return vision;
    }

    /** The avatar of the role named nickname in the AI page's gallery. */
    static View avatar(MainAiRoleFragment roles, String nickname) {
        // Walks the whole pager, so pages off screen count too; each avatar_layout's parent is
        // expected to hold the avatar_tv label as well.
        for (View v : views(roles.binding.ultraViewpager, R.id.avatar_layout))
            if (texts((View) v.getParent(), R.id.avatar_tv).contains(nickname)) return v;
        // Null when no label matches; callers click the result at once, so a missing role shows up
        // as a NullPointerException.
        return null;
    }

    /** The editor of the role named nickname, as its avatar's long press and menu open it. */
    AiRoleCreateOrEditFragment edit(MainAiRoleFragment roles, String nickname) throws Exception {
        // The long press opens a menu dialog whose first action, action0_btn, opens the editor for
        // that role.
        avatar(roles, nickname).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action0_btn).performClick();
        AiRoleCreateOrEditFragment edit = opened(AiRoleCreateOrEditFragment.class);
        // Returned only once the voices have loaded, since the tests save right after.
        waitFor(() -> !edit.voiceList.isEmpty());
        return edit;
    }

    AiRoleCreateOrEditFragment newRole() throws Exception {
        // roles() waits for the two starting roles before the add button is pressed.
        roles().binding.addMoreRoleBtn.performClick();
        return opened(AiRoleCreateOrEditFragment.class);
    }

    /** The image maker as the image list opens it, with a photo from the gallery cut by the system cropper (played here). */
    VisonDiyImageFragment imageMaker(AiImageSelectFragment images) throws Exception {
        images.binding.newImageBtn.performClick();
        VisonDiyImageFragment diy = opened(VisonDiyImageFragment.class);
        waitFor(() -> diy.imageList.size() == 2); // the image styles
        // Registers an activity that answers the CROP action for images, so the app finds a
        // cropper in the package manager; Robolectric only records the intent, and nothing runs.
        ComponentName cropper = new ComponentName("crop.app", "crop.app.Crop");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(cropper);
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        crop.addDataType("image/*");
        crop.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(cropper, crop);
        File photo = new File(main.getCacheDir(), "photo.png");
        // Its bytes are only copied, into the crop output further down, never read as an image.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        while (shadowOf(main).getNextStartedActivityForResult() != null) ; // the start's own requests
        // The cover opens a dialog whose delete_tv entry starts the gallery pick, which is
        // answered with the photo's file Uri.
        diy.binding.coverImg.performClick();
        diy.dialog.findViewById(R.id.delete_tv).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling lets the app handle the pick and start the crop, which is then the next intent
        // started for a result.
        ShadowLooper.idleMainLooper();
        Intent cropping = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", cropping.getAction());
        // The test writes the crop output itself, into the file the app named in uritempFile, as
        // no cropper runs.
        Files.write(diy.uritempFile.toPath(), Files.readAllBytes(photo.toPath()));
        // An OK result with an empty intent; the cropped picture is already in uritempFile.
        shadowOf(main).receiveResult(cropping, Activity.RESULT_OK, new Intent());
        return diy;
    }

    MainFragment home() {
        // The first MainFragment among the activity's top-level fragments, or null while the main
        // screen is still adding it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragment) return (MainFragment) f;
        return null;
    }

    /** The screen of type t that the app put over the main pager, once its views are wired. */
    <T extends BaseFragment<?>> T opened(Class<T> t) throws Exception {
        // Appended to on every poll without clearing, so it may hold the same fragment several
        // times; only the first entry is checked and returned.
        List<T> found = new ArrayList<>();
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (t.isInstance(f)) found.add(t.cast(f));
            return !found.isEmpty() && found.get(0).mainService != null && found.get(0).binding != null;
        });
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); // onServiceConnected comes one poll after the service
        return found.get(0);
    }

    /** Row i of a list, laid out as the next frame would. */
    static View row(RecyclerView list, int i) {
        // getChildAt counts the rows attached after layout, so an index past the laid-out height
        // returns null.
        AppStart.laidOut(list, 1920);
        return list.getChildAt(i);
    }

    /**
     * Depth-first search of v and its descendants, v included; with -1, View.NO_ID, it collects
     * every view without an id, which the dialog tests use to find an EditText.
     */
    static List<View> views(View v, int id) {
        List<View> r = new ArrayList<>();
        if (v.getId() == id) r.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) r.addAll(views(((ViewGroup) v).getChildAt(i), id));
        return r;
    }

    /**
     * Same walk, but each match is cast to TextView, so only ids of text views may be passed.
     */
    static List<String> texts(View v, int id) {
        List<String> r = new ArrayList<>();
        if (v.getId() == id) r.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) r.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        return r;
    }

    @Test
    public void rolesComeFromTheServerAndANewRoleIsStoredThere() throws Exception {
        MainAiRoleFragment roles = roles();
        assertTrue(texts(roles.binding.ultraViewpager, R.id.avatar_tv).contains("Guide"));
        // the left arrow ends above the letters of the left role's name
        TextView name = ((View) avatar(roles, "Assistant").getParent()).findViewById(R.id.avatar_tv);
        int[] arrow = new int[2], at = new int[2];
        roles.binding.leftArrowBtn.getLocationInWindow(arrow);
        name.getLocationInWindow(at);
        android.graphics.Rect letters = new android.graphics.Rect();
        name.getPaint().getTextBounds(name.getText().toString(), 0, name.length(), letters);
        // The arrow's bottom must not reach below the top of the drawn letters: the baseline plus
        // the text bounds' top, which is negative since it lies above the baseline.
        assertTrue(arrow[1] + roles.binding.leftArrowBtn.getHeight() <= at[1] + name.getBaseline() + letters.top);

        AiRoleCreateOrEditFragment edit = newRole();
        // selectedModelId 1 means the editor has picked the first model, which the saved role is
        // then checked for.
        waitFor(() -> !edit.voiceList.isEmpty() && edit.selectAiPlatformAdapter.selectedModelId == 1);
        edit.binding.edtRoleName.setText("Teacher");
        edit.binding.edtPromt.setText("Explains the songs that play, one line each");
        edit.binding.edtNickname.setText("Ms Lee");
        edit.binding.finishBtn.performClick();
        // Polls the role list until the save has reached the server.
        waitFor(() -> role("Ms Lee") != null);
        JsonObject r = role("Ms Lee");
        // Four fields joined into one string, so a failure shows all of them at once.
        assertEquals("Teacher|chat|1|1", r.get("roleType").getAsString() + "|" + r.get("modelName").getAsString() + "|" + r.get("modelId").getAsInt() + "|" + r.get("voiceId").getAsInt());
        // the new role's chat opens, and the gallery shows it
        waitFor(() -> roles.ultraPagerAdapter.getCount() == 3);
        // it can be edited at once: the server names its voice
        newTap();
        // newTap just before keeps the guard from dropping this long press as a repeat of the
        // finish click.
        AiRoleCreateOrEditFragment again = edit(roles, "Ms Lee");
        again.binding.edtNickname.setText("Ms Lee Senior");
        again.binding.finishBtn.performClick();
        waitFor(() -> role("Ms Lee Senior") != null);
        assertEquals("Voice A", role("Ms Lee Senior").get("voiceName").getAsString());
    }

    @Test
    public void aPhotoBecomesAnAiImageThatTheNewRoleWears() throws Exception {
        AiRoleCreateOrEditFragment edit = newRole();
        edit.binding.selectImageBtn.performClick();
        // The image list opens over the editor; imageMaker then goes on into the maker.
        AiImageSelectFragment images = opened(AiImageSelectFragment.class);
        VisonDiyImageFragment diy = imageMaker(images);
        diy.binding.diyBtn.performClick();
        // resultId stays -1 until an image is made, as the refused-image test also checks.
        waitFor(() -> diy.resultId != -1 && diy.binding.resultLayout.getVisibility() == View.VISIBLE);
        // The made image's url is among the server's visionType 3 list.
        assertTrue(call("api/user/getVisionInfo?visionType=3", null).getAsJsonArray("data").toString().contains(diy.resultUrl));

        // using it picks it in the image list, and the role is saved wearing it
        diy.binding.useBtn.performClick();
        // The image list grows from the server's two images to three, with the new one already
        // selected.
        waitFor(() -> images.imageList.size() == 3 && images.visonAiContentAdapter.selectedIds.contains(diy.resultId));
        images.binding.selectBtn.performClick();
        // The editor's role takes the url only once the list's select button is pressed.
        waitFor(() -> diy.resultUrl.equals(edit.aiRole.getImg()));
        edit.binding.edtRoleName.setText("Painter");
        edit.binding.edtPromt.setText("Talks about the pictures on the speaker screen");
        edit.binding.edtNickname.setText("Mr Brush");
        waitFor(() -> !edit.voiceList.isEmpty());
        edit.binding.finishBtn.performClick();
        waitFor(() -> role("Mr Brush") != null);
        assertEquals(diy.resultUrl, role("Mr Brush").get("img").getAsString());
    }

    @Test
    public void aRolesChatConnectsAndATypedMessageIsAnswered() throws Exception {
        avatar(roles(), "Assistant").performClick();
        AiChatFragment chat = opened(AiChatFragment.class);
        // the role's models load, and the chat's socket opens with the role's model (the stand-in names the session)
        waitFor(() -> chat.wsClient != null && chat.currentChatSessionId != null && !chat.currentChatSessionId.isEmpty());
        chat.binding.edtTalk.setText("play some jazz");
        chat.binding.sendBtn.performClick();
        // chatlist holds the user's line, then the answer, which the server gives as the text with
        // a You said: prefix.
        waitFor(() -> chat.chatlist.size() == 2 && "You said: play some jazz".equals(chat.chatlist.get(1).getMessage()));
        assertEquals("play some jazz", chat.chatlist.get(0).getMessage());
    }

    @Test
    public void theSpeakerScreenShowsTheRoleChosenForIt() throws Exception {
        MainVisionFragment vision = visionWithASpeaker();
        vision.binding.aiMoreBtn.performClick();
        AiRoleSelectFragment select = opened(AiRoleSelectFragment.class);
        waitFor(() -> select.aiRoleList.size() == 1); // the shared roles that have an avatar
        // Row 0 is the one role offered; saving returns to the screen page with it.
        select.binding.recyclerview.getChildAt(0).performClick();
        select.binding.saveBtn.performClick();
        // aiId 2 is the chosen role; the server's data for the screen must then show type 2 and
        // that role's picture.
        waitFor(() -> vision.aiId == 2 && vision.binding.aiImg.getVisibility() == View.VISIBLE);
        JsonObject shown = call("api/user/facility/getVisionData?facilityCode=screen-1", null).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // type is compared as a JSON number, so a quoted "2" would fail.
        assertEquals("2 http://127.0.0.1:" + server.port() + "/media/role2.png", shown.get("type") + " " + shown.get("picUrl").getAsString());
    }

    @Test
    public void theScreenPageGoesOnWithTheSpeakerLeftWhenTheChosenOneGoesAway() throws Exception {
        MainVisionFragment vision = visionWithASpeaker();
        List<Object> speakers = new ArrayList<>();
        // Two screens built like the one visionWithASpeaker reports, so screen-1 is reported
        // again, now under a numbered name.
        for (String n : new String[]{"1", "2"}) {
            Map<String, Object> speaker = new HashMap<>();
            speaker.put("uuid", "uuid:screen-" + n);
            speaker.put("friendlyName", "Screen " + n);
            speaker.put("ipAddress", "127.0.0.1");
            speaker.put("swDeviceInfo", Collections.singletonMap("Status", "{\"ssid\":\"Screen_ANDROID_MI\",\"upnp_uuid\":\"uuid:screen-" + n + "\",\"DeviceName\":\"Screen " + n + "\"}"));
            speakers.add(speaker);
        }
        engine.getDartExecutor().invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME, new MethodCall("onDevicesChanged", Collections.singletonMap("devices", speakers)), null);
        waitFor(() -> vision.visionDeviceList.size() == 2);
        // Chooses the second speaker, the one about to disappear.
        row(vision.binding.deviceRecyclerView, 1).performClick();
        // the second speaker goes away
        engine.getDartExecutor().invokeFromDart(ChannelNames.UPNP_CHANNEL_NAME, new MethodCall("onDevicesChanged", Collections.singletonMap("devices", speakers.subList(0, 1))), null);
        waitFor(() -> vision.visionDeviceList.size() == 1);
        // With the chosen speaker gone, the advance page must open for the one left, screen-1.
        vision.binding.adavnceBtn.performClick();
        assertEquals("screen-1", opened(VisionAdvanceSettingSelectFragment.class).getArguments().getString("uuid"));
    }

    @Test
    public void aNewScreenSchemeOffersTheMusicPlatformsTheUserAdded() throws Exception {
        MainVisionFragment vision = visionWithASpeaker();
        // The platform list is filled from the platform the user added in setup.
        waitFor(() -> !PlatformFragment.musicDataList.isEmpty());
        vision.binding.adavnceBtn.performClick();
        opened(VisionAdvanceSettingSelectFragment.class).binding.customBtn.performClick();
        VisionAdvanceSettingSchemeCreateOrEditFragment scheme = opened(VisionAdvanceSettingSchemeCreateOrEditFragment.class);
        // Exactly one platform is offered, under the name the server gives it.
        assertEquals(1, scheme.platformList.size());
        assertEquals("QQ Music", scheme.platformList.get(0).getTerraceName());
    }

    @Test
    public void anEditedRoleIsUpdatedInPlaceOnlyOnceItsPromptIsLongEnough() throws Exception {
        AiRoleCreateOrEditFragment edit = edit(roles(), "Assistant");
        edit.binding.edtNickname.setText("Family helper");
        edit.binding.finishBtn.performClick(); // its 19-character prompt is one short
        // The save is refused and promtWrongView shows; changing the text alone hides it again.
        assertEquals(View.VISIBLE, edit.binding.promtWrongView.getVisibility());
        edit.binding.edtPromt.setText("A helpful assistant for the whole family");
        assertEquals(View.GONE, edit.binding.promtWrongView.getVisibility());
        // Without the reset the guard would drop this second finish press.
        newTap();
        edit.binding.finishBtn.performClick();
        waitFor(() -> role("Family helper") != null);
        // roleId 1 and a list still of two show the edit replaced the role instead of adding one.
        assertEquals("1 A helpful assistant for the whole family", role("Family helper").get("roleId") + " " + role("Family helper").get("roleDesc").getAsString());
        assertEquals(2, call("ai/app/api/getRoleList", null).getAsJsonArray("data").size());
    }

    @Test
    public void rolesPickedInTheManagerAreDeletedOnTheServer() throws Exception {
        roles().binding.settingsBtn.performClick();
        AiRoleManageFragment manage = opened(AiRoleManageFragment.class);
        waitFor(() -> manage.aiRoleList.size() == 4); // two headings, the system role and the user's
        row(manage.binding.recyclerview, 2).performClick(); // the custom heading starts picking
        // Row 3 is the user's role, Assistant, under the custom heading.
        row(manage.binding.recyclerview, 3).performClick();
        manage.binding.deleteBtn.performClick();
        // Confirming sends the delete; Guide, the system role, must stay.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> role("Assistant") == null);
        assertNotNull(role("Guide"));
    }

    @Test
    public void anAiImageIsAnimatedIntoAVideo() throws Exception {
        AiRoleCreateOrEditFragment edit = newRole();
        edit.binding.selectImageBtn.performClick();
        VisonDiyImageFragment diy = imageMaker(opened(AiImageSelectFragment.class));
        diy.binding.diyBtn.performClick();
        waitFor(() -> diy.resultId != -1 && diy.binding.resultLayout.getVisibility() == View.VISIBLE);
        // Kept so the wait can see resultId move on to the video's id.
        int image = diy.resultId;
        diy.binding.createVideoBtn.performClick(); // the image as the server handed it out
        waitFor(() -> diy.resultId != image && diy.binding.playCtlBtn.getVisibility() == View.VISIBLE);
        // The url is the failure message, so a wrong one shows in the report.
        assertTrue(diy.videoResultUrl, diy.videoResultUrl.endsWith(".mp4"));
    }

    @Test
    public void aCancelledSecondCropKeepsTheFirstPhotoForTheImage() throws Exception {
        AiRoleCreateOrEditFragment edit = newRole();
        edit.binding.selectImageBtn.performClick();
        VisonDiyImageFragment diy = imageMaker(opened(AiImageSelectFragment.class));
        // another photo is picked, but its crop is cancelled
        diy.binding.coverImg.performClick();
        diy.dialog.findViewById(R.id.delete_tv).performClick();
        // The same photo file is picked again; only the crop result differs this time.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(main.getCacheDir(), "photo.png"))));
        ShadowLooper.idleMainLooper();
        // Cancelling this crop must leave the first crop in use, so making the image still
        // succeeds.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        diy.binding.diyBtn.performClick();
        waitFor(() -> diy.resultId != -1 && diy.binding.resultLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void voiceTalkRecordsWhenTheServiceListensAndPlaysWhatComesBack() throws Exception {
        // Grants the microphone permission to the app, so the voice screen can record without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Each read waits a little and claims a full buffer; the bytes are whatever the buffer
        // held.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audio, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(40); // the microphone fills a buffer in its own time
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        AtomicInteger played = new AtomicInteger();
        // Counts bytes written to any AudioTrack; any positive total means sound that came back
        // over the socket was played.
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, audio, format) -> played.addAndGet(audio.length);
        ShadowAudioTrack.addAudioDataListener(speaker);
        // The finally removes both hooks, which are registered through static methods and would
        // otherwise stay for later tests.
        try {
            avatar(roles(), "Assistant").performClick();
            AiChatFragment chat = opened(AiChatFragment.class);
            waitFor(() -> chat.wsClient != null);
            // Reset after the avatar click so the phone button is not dropped as a repeat.
            newTap();
            chat.binding.phoneBtn.performClick();
            VoiceTalkFragment talk = opened(VoiceTalkFragment.class);
            waitFor(() -> played.get() > 0); // the voice sent came back and reached the speaker
            talk.binding.closeButton.performClick();
            waitFor(() -> !main.fragmentNameList.contains("VoiceTalkFragment")); // closed: the recording stops
        } finally {
            ShadowAudioTrack.removeAudioDataListener(speaker);
            ShadowAudioRecord.clearSource();
        }
    }

    @Test
    public void anImageThatCostsMoreThanTheBalanceIsRefused() throws Exception {
        AiRoleCreateOrEditFragment edit = newRole();
        edit.binding.selectImageBtn.performClick();
        VisonDiyImageFragment diy = imageMaker(opened(AiImageSelectFragment.class));
        diy.binding.recylerView.getChildAt(1).performClick(); // the style that costs 5; the balance is 0
        diy.binding.diyBtn.performClick();
        // dialogLayout going away marks the request as finished; the refusal shows as an alert
        // titled with no_money_tip.
        waitFor(() -> diy.binding.dialogLayout.getVisibility() == View.GONE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_money_tip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // No image is made, and the server still lists only its two starting images of that type.
        assertEquals(-1, diy.resultId);
        assertEquals(2, call("api/user/getVisionInfo?visionType=3", null).getAsJsonArray("data").size());
    }

    @Test
    public void aSchemeRenamedOnTheScreenPageKeepsTwentyCharacters() throws Exception {
        // A scheme is stored before the page opens, so the page loads it.
        call("api/user/facility/uploadVisualInfo", "{\"facilityCode\":\"screen-1\",\"terraceType\":\"1\",\"type\":\"4\",\"schemeName\":\"Evening\",\"isDefault\":1,\"selectId\":\"731\"}");
        MainVisionFragment vision = visionWithASpeaker();
        waitFor(() -> vision.advanceSettingList.size() == 1);
        row(vision.binding.settingsRecyclerView, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action0_btn).performClick();
        android.app.AlertDialog naming = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The naming dialog's EditText has no id, so it is picked out among the id-less views.
        EditText name = views(naming.getWindow().getDecorView(), -1).stream().filter(v -> v instanceof EditText).map(v -> (EditText) v).findFirst().get();
        // 25 characters are typed; the saved name must be the first 20, Evening with the rad.
        name.setText("Evening with the radio on");
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Evening with the rad".equals(vision.advanceSettingList.get(0).getSchemeName()));
        // The server's stored name is cut as well, not only the row.
        assertTrue(call("api/user/facility/getAdvancedInfo?terraceType=1", null).toString().contains("\"schemeName\":\"Evening with the rad\""));
    }

    @Test
    public void choosingASchemeOnItsPlatformPageReloadsTheScreenPage() throws Exception {
        call("api/user/facility/uploadVisualInfo", "{\"facilityCode\":\"screen-1\",\"terraceType\":\"1\",\"type\":\"4\",\"schemeName\":\"Evening\",\"isDefault\":1,\"selectId\":\"731\"}");
        call("api/user/facility/uploadVisualInfo", "{\"facilityCode\":\"screen-1\",\"terraceType\":\"1\",\"type\":\"4\",\"schemeName\":\"Morning\",\"isDefault\":0,\"selectId\":\"731\"}");
        MainVisionFragment vision = visionWithASpeaker();
        waitFor(() -> vision.advanceSettingList.size() == 2);
        row(vision.binding.settingsRecyclerView, 0).performClick();
        VisionOnePlatformAdvanceSettingSelectFragment platform = opened(VisionOnePlatformAdvanceSettingSelectFragment.class);
        // The platform page lists the two schemes stored before the screen page opened.
        waitFor(() -> platform.platformSettingList.size() == 2);
        // meanwhile a third scheme was stored, from another phone
        call("api/user/facility/uploadVisualInfo", "{\"facilityCode\":\"screen-1\",\"terraceType\":\"1\",\"type\":\"4\",\"schemeName\":\"Night\",\"isDefault\":0,\"selectId\":\"731\"}");
        // Picks Morning wherever the list put it.
        row(platform.binding.recyclerview, "Morning".equals(platform.platformSettingList.get(0).getSchemeName()) ? 0 : 1).performClick();
        // The screen page reloads from the server, so it now also has Night, stored after it first
        // loaded.
        waitFor(() -> vision.advanceSettingList.size() == 3);
    }

    @Test
    public void aChatInTheAiPageHistoryIsRenamedAndForgottenOnTheServer() throws Exception {
        MainAiRoleFragment roles = roles();
        // an earlier chat, over the AI socket as the chat screen talks
        BlockingQueue<String> said = new LinkedBlockingQueue<>();
        // The same client class the chat screen uses, driven here outside the UI.
        AiWebSocketClient chat = new AiWebSocketClient(1, 1, "", "1");
        chat.connect("ws://server.example/ws/audio-ai/v1/", new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                said.add(text);
            }
        });
        // Waits up to 5 s for the socket's first message before sending.
        said.poll(5, TimeUnit.SECONDS);
        chat.sendMessage("play some jazz", "1", "1");
        for (String m; !(m = said.poll(5, TimeUnit.SECONDS)).contains("\"stop\""); ) ; // a silent socket fails here
        chat.disconnect();

        // autoRefresh reloads the history, which now includes the chat just made.
        roles.binding.refreshLayout.autoRefresh();
        waitFor(() -> roles.historyAiChatBeanList.size() == 1);
        // The history row pairs the user's message with its answer.
        assertEquals("play some jazz|You said: play some jazz", roles.historyAiChatBeanList.get(0).getMessage() + "|" + roles.historyAiChatBeanList.get(0).getMessageAnswer());
        row(roles.binding.recylerView, 0).performLongClick();
        // action0_btn in the row's menu renames; action1_btn further down deletes.
        ShadowDialog.getLatestDialog().findViewById(R.id.action0_btn).performClick();
        android.app.AlertDialog naming = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        views(naming.getWindow().getDecorView(), -1).stream().filter(v -> v instanceof EditText).map(v -> (EditText) v).findFirst().get().setText("Jazz");
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Jazz".equals(roles.historyAiChatBeanList.get(0).getMessage()));
        // The rename is stored on the server, not only in the list.
        assertTrue(call("ai/app/api/queryMessagePre", "{}").toString().contains("\"message\":\"Jazz\""));

        row(roles.binding.recylerView, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action1_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> roles.historyAiChatBeanList.isEmpty());
        // The server's total drops to zero after the delete.
        assertEquals(0, call("ai/app/api/queryMessagePre", "{}").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void aGeminiChatWhoseAnswerIsOnlyALineBreakIsListedInTheHistory() throws Exception {
        MainAiRoleFragment roles = roles();
        // The server's private data is edited under its lock, the same lock the later tests hold
        // to delay its answers.
        java.lang.reflect.Field data = Server.class.getDeclaredField("data");
        data.setAccessible(true);
        synchronized (server) { // an earlier chat with a gemini model that answered with an empty line
            com.google.gson.JsonArray history = ((JsonObject) data.get(server)).getAsJsonArray("aiHistory");
            history.add(com.google.gson.JsonParser.parseString("{\"id\":1,\"sessionId\":\"s1\",\"role\":\"user\",\"message\":\"hello\",\"title\":\"hello\",\"roleId\":\"1\",\"provider\":\"gemini\"}"));
            history.add(com.google.gson.JsonParser.parseString("{\"id\":2,\"sessionId\":\"s1\",\"role\":\"assistant\",\"message\":\"\\n\",\"roleId\":\"1\",\"provider\":\"gemini\"}"));
        }
        roles.binding.refreshLayout.autoRefresh();
        waitFor(() -> roles.historyAiChatBeanList.size() == 1);
        View chat = row(roles.binding.recylerView, 0);
        // The answer was only a line break, so the row's subtitle is empty while the chat is still
        // listed by its title.
        assertEquals("hello|", ((TextView) chat.findViewById(R.id.title_tv)).getText() + "|" + ((TextView) chat.findViewById(R.id.sub_tv)).getText());
    }

    @Test
    public void aHistoryAnswerThatFoundNoSongShowsWhy() throws Exception {
        MainAiRoleFragment roles = roles();
        java.lang.reflect.Field data = Server.class.getDeclaredField("data");
        data.setAccessible(true);
        synchronized (server) { // earlier chats whose music search found nothing, or answered 200 without a song
            com.google.gson.JsonArray history = ((JsonObject) data.get(server)).getAsJsonArray("aiHistory");
            history.add(com.google.gson.JsonParser.parseString("{\"id\":1,\"sessionId\":\"s1\",\"role\":\"user\",\"message\":\"play xyz\",\"title\":\"play xyz\",\"roleId\":\"1\"}"));
            // Each answer is itself a JSON error object, and the history must show its message
            // field.
            history.add(com.google.gson.JsonParser.parseString("{\"id\":2,\"sessionId\":\"s1\",\"role\":\"assistant\",\"message\":\"{\\\"code\\\":404,\\\"message\\\":\\\"No song found\\\",\\\"success\\\":false}\",\"roleId\":\"1\"}"));
            history.add(com.google.gson.JsonParser.parseString("{\"id\":3,\"sessionId\":\"s2\",\"role\":\"user\",\"message\":\"play abc\",\"title\":\"play abc\",\"roleId\":\"1\"}"));
            history.add(com.google.gson.JsonParser.parseString("{\"id\":4,\"sessionId\":\"s2\",\"role\":\"assistant\",\"message\":\"{\\\"code\\\":200,\\\"success\\\":false,\\\"message\\\":\\\"No song\\\",\\\"data\\\":null}\",\"roleId\":\"1\"}"));
        }
        roles.binding.refreshLayout.autoRefresh();
        waitFor(() -> roles.historyAiChatBeanList.size() == 2);
        // Compared as sets, since the two chats may come back in either order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("No song found", "No song")), new java.util.HashSet<>(java.util.Arrays.asList(
                roles.historyAiChatBeanList.get(0).getMessageAnswer(), roles.historyAiChatBeanList.get(1).getMessageAnswer())));
    }

    @Test
    public void aChatOpenedFromTheHistoryShowsOnlyItsOwnMessages() throws Exception {
        MainAiRoleFragment roles = roles();
        // Made before the chat screen opens, in a session of its own.
        earlierChat("good morning");

        avatar(roles, "Assistant").performClick();
        AiChatFragment chat = opened(AiChatFragment.class);
        waitFor(() -> chat.wsClient != null && chat.currentChatSessionId != null && !chat.currentChatSessionId.isEmpty());
        chat.binding.edtTalk.setText("play some jazz");
        chat.binding.sendBtn.performClick();
        waitFor(() -> chat.chatlist.size() == 2 && "You said: play some jazz".equals(chat.chatlist.get(1).getMessage()));
        chat.binding.historyBtn.performClick();
        waitFor(() -> chat.historyAiChatBeanList.size() == 2);
        // The history's order is not fixed, so the morning chat's row is looked up.
        int morning = "good morning".equals(chat.historyAiChatBeanList.get(0).getMessage()) ? 0 : 1;
        Thread.sleep(650); // the chat's own tap guard
        row(chat.binding.historyRecyclerview, morning).performClick();
        waitFor(() -> "good morning".equals(chat.chatlist.get(0).getMessage()));
        // Only that session's two messages are shown; the jazz exchange is gone from the list.
        assertEquals(2, chat.chatlist.size());
        assertEquals("You said: good morning", chat.chatlist.get(1).getMessage());
    }

    @Test
    public void theChatHistoryLoadsItsOlderChatsOnLoadMore() throws Exception {
        MainAiRoleFragment roles = roles();
        // 21 earlier chats, one more than a page of the history
        for (int i = 1; i <= 21; i++) earlierChat("chat " + i);

        avatar(roles, "Assistant").performClick();
        AiChatFragment chat = opened(AiChatFragment.class);
        chat.binding.historyBtn.performClick();
        // 20 is one page; the 21st chat waits for load-more.
        waitFor(() -> chat.historyAiChatBeanList.size() == 20);
        // the user pulls up at the end of the list
        AppStart.laidOut(chat.binding.historyRecyclerview, 1920).scrollToPosition(19);
        AppStart.laidOut(chat.binding.historyRecyclerview, 1920);
        long t = android.os.SystemClock.uptimeMillis();
        // A down at y 1200 and an up at y 200, 200 ms apart, make an upward drag on the refresh
        // layout, which asks for the next page.
        chat.binding.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 500, 1200, 0));
        chat.binding.refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 500, 200, 0));
        waitFor(() -> chat.historyAiChatBeanList.size() == 21);
        // The older chat is appended at the end of the list.
        assertEquals("chat 21", chat.historyAiChatBeanList.get(20).getMessage());
    }

    @Test
    public void aNewWakeWordIsStoredWithoutTheSpacesTypedAroundIt() throws Exception {
        // A wake word exists before the page opens.
        call("api/user/facility/aiRouseWord", "{\"name\":\"Good day\"}");
        visionWithASpeaker().binding.wakeSettingBtn.performClick();
        opened(AiWakeWordManageFragment.class).binding.newWakeWordBtn.performClick();
        android.app.AlertDialog naming = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The trailing space typed here must not reach the server.
        views(naming.getWindow().getDecorView(), -1).stream().filter(v -> v instanceof EditText).map(v -> (EditText) v).findFirst().get().setText("Hello Swan ");
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // call throws checked exceptions, so the lambda rethrows them as AssertionError.
        waitFor(() -> {
            try {
                return call("api/user/facility/getVisionData?facilityCode=screen-1", null).toString().contains("Hello Swan");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(call("api/user/facility/getVisionData?facilityCode=screen-1", null).toString().contains("\"rouseWordName\":\"Hello Swan\""));
    }

    /** An earlier chat with the first role, over the AI socket as the chat screen talks. */
    static void earlierChat(String text) throws Exception {
        BlockingQueue<String> said = new LinkedBlockingQueue<>();
        AiWebSocketClient earlier = new AiWebSocketClient(1, 1, "", "1");
        earlier.connect("ws://server.example/ws/audio-ai/v1/", new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String m) {
                said.add(m);
            }
        });
        said.poll(5, TimeUnit.SECONDS);
        earlier.sendMessage(text, "1", "1");
        // Reads answers until one contains "stop", the end of a reply; after 5 s of silence poll
        // returns null and the test fails on it.
        for (String m; !(m = said.poll(5, TimeUnit.SECONDS)).contains("\"stop\""); ) ;
        earlier.disconnect();
    }

    /** Without the setting, as on a phone, the chat's socket to the AI server goes over TLS. */
    @Test
    public void theChatSocketGoesOverTlsOnAPhone() throws Exception {
        avatar(roles(), "Assistant").performClick();
        AiChatFragment chat = opened(AiChatFragment.class);
        waitFor(() -> chat.wsClient != null);
        // app.host is read by connectWebsocket; clearing it gives the phone's setup, and finally
        // puts it back for the other tests.
        String host = System.getProperty("app.host");
        System.clearProperty("app.host");
        try {
            // connectWebsocket is private, so it is called through reflection to open a new socket
            // while the property is cleared.
            java.lang.reflect.Method connect = AiChatFragment.class.getDeclaredMethod("connectWebsocket");
            connect.setAccessible(true);
            connect.invoke(chat);
        } finally {
            System.setProperty("app.host", host);
        }
        // The client's private ws field holds the OkHttp WebSocket; OkHttp reports a wss url as
        // https in its request, so isHttps tells TLS was asked for.
        java.lang.reflect.Field ws = AiWebSocketClient.class.getDeclaredField("ws");
        ws.setAccessible(true);
        assertTrue(((WebSocket) ws.get(chat.wsClient)).request().url().isHttps());
    }

    /** Where the role named nickname sits in the role manager's list, or -1. */
    static int at(AiRoleManageFragment manage, String nickname) {
        // Matches getRoleName on every row, headings included, which lets a test find the custom
        // heading by its text.
        for (int i = 0; i < manage.aiRoleList.size(); i++) if (nickname.equals(manage.aiRoleList.get(i).getRoleName())) return i;
        return -1;
    }

    @Test
    public void rolesDeletedTogetherAreNotSentAgainWithTheNextOnes() throws Exception {
        MainAiRoleFragment roles = roles();
        // Chef is added straight on the server after the AI page loaded, so only the manager shows
        // it.
        call("ai/app/api/addOrUpdateRole", "{\"roleName\":\"Chef\",\"img\":\"http://network.example/media/ai10.png\",\"shared\":0}");
        roles.binding.settingsBtn.performClick();
        AiRoleManageFragment manage = opened(AiRoleManageFragment.class);
        waitFor(() -> at(manage, "Chef") != -1);
        row(manage.binding.recyclerview, at(manage, main.getString(R.string.custom))).performClick(); // edit mode
        for (String nickname : new String[]{"Assistant", "Chef"}) {
            row(manage.binding.recyclerview, at(manage, nickname)).performClick();
            manage.binding.deleteBtn.performClick();
            // Each round's dialog counts one role, so the role deleted in the first round is not
            // picked again in the second.
            assertEquals(main.getString(R.string.if_delete_one_role, "1"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Also waits for the list to hold more than its two headings, so the reloaded list is
            // back.
            waitFor(() -> role(nickname) == null && at(manage, nickname) == -1 && manage.aiRoleList.size() > 2);
        }
    }

    /** Waits until the AI service's calls under way have all been answered, and runs what their answers posted. */
    static void answered() throws InterruptedException {
        // The flag latches: once no call is running it stays true, even if a later poll sees a new
        // call start.
        boolean[] done = {false};
        waitFor(() -> done[0] |= com.galroria.network.utils.OkHttp3Util.getInstance().dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void leavingTheRoleManagerBeforeItsListArrives() throws Exception {
        MainAiRoleFragment roles = roles();
        final AiRoleManageFragment manage;
        synchronized (server) { // the stand-in answers nothing until the user has left
            roles.binding.settingsBtn.performClick();
            manage = opened(AiRoleManageFragment.class); // it has asked for its list
            manage.binding.backBtn.performClick();
            waitFor(() -> manage.getActivity() == null); // slid out and gone
        }
        answered(); // the list arrives
        // The late answer leaves the departed fragment's list empty and does not bring the manager
        // back.
        assertTrue(manage.aiRoleList.isEmpty() && !main.fragmentNameList.contains("AiRoleManageFragment"));
    }

    @Test
    public void leavingTheRoleManagerWhileARoleIsDeleted() throws Exception {
        roles().binding.settingsBtn.performClick();
        AiRoleManageFragment manage = opened(AiRoleManageFragment.class);
        waitFor(() -> at(manage, "Assistant") != -1);
        // The row's long-press menu has delete as its second action, which the alert then
        // confirms.
        row(manage.binding.recyclerview, at(manage, "Assistant")).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action1_btn).performClick();
        synchronized (server) { // the stand-in answers nothing until the user has left
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            manage.binding.backBtn.performClick();
            waitFor(() -> manage.getActivity() == null);
        }
        answered(); // the delete is answered
        // The delete still reaches the server though the screen is gone.
        assertEquals(null, role("Assistant"));
    }

    /** A chat forgotten on the server meanwhile (another phone): its rename and delete are refused and the row keeps its title; another chat's rename is taken. */
    @Test
    public void aRenameTheServerRefusesKeepsTheHistoryTitle() throws Exception {
        MainAiRoleFragment roles = roles();
        earlierChat("good morning");
        earlierChat("good night");
        avatar(roles, "Assistant").performClick();
        AiChatFragment chat = opened(AiChatFragment.class);
        chat.binding.historyBtn.performClick();
        waitFor(() -> chat.historyAiChatBeanList.size() == 2);
        int morning = "good morning".equals(chat.historyAiChatBeanList.get(0).getMessage()) ? 0 : 1;
        // Both session ids are taken before one chat is deleted behind the app's back.
        String forgotten = chat.historyAiChatBeanList.get(morning).getSessionId(), kept = chat.historyAiChatBeanList.get(1 - morning).getSessionId();
        // Deleted through the API directly, so the app's list still shows it.
        call("ai/app/api/deleteMessagePreById", "{\"messagePreId\":\"" + forgotten + "\"}");
        // The app's own callbacks are built by hand with the row index and new title, so their
        // effect on the list can be checked without going through the UI.
        com.galroria.network.utils.OkHttp3Util.doPost("https://server.example/ai/app/api/updatePre",
                "{\"sessionId\":\"" + forgotten + "\",\"message\":\"Morning\"}", new AiChatHistoryRenameCallback(chat, morning, "Morning"));
        com.galroria.network.utils.OkHttp3Util.doPost("https://server.example/ai/app/api/updatePre",
                "{\"sessionId\":\"" + kept + "\",\"message\":\"Night\"}", new AiChatHistoryRenameCallback(chat, 1 - morning, "Night"));
        com.galroria.network.utils.OkHttp3Util.doPost("https://server.example/ai/app/api/deleteMessagePreById",
                "{\"messagePreId\":\"" + forgotten + "\"}", new AiChatHistoryDeleteCallback(chat, morning));
        answered(); // 400 (no such chat) for the forgotten one's rename and delete, 200 for the other
        // Runs what the callbacks posted to the main thread.
        ShadowLooper.idleMainLooper();
        // Both rows stay; only the kept chat takes its new title.
        assertEquals(2, chat.historyAiChatBeanList.size());
        assertEquals("good morning|Night", chat.historyAiChatBeanList.get(morning).getMessage() + "|" + chat.historyAiChatBeanList.get(1 - morning).getMessage());
    }
}
