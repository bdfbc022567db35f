/*
 * Tests the logged-in owner's chat features against the chat server replacement, playing the store
 * staff's side through its HTTP API. Each test logs in with loginAs, which waits until the chat
 * client is logged in. It then uses send to deliver messages from a staff account and waits for
 * the app's screens, unread counts, notifications or the server's poll results to reflect them.
 * The helpers find rows, cards and dialog buttons by the text they show and dispatch touches
 * straight to views. call posts form-encoded fields and parses the JSON reply that send, chatLogin
 * and poll read.
 */
package com.ralmerex.owner;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.easemob.cases.MessageHelper;
import com.easemob.cases.ui.ChatRowCustomerService;
import com.easemob.cases.ui.ChatRowPackage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.ralmerex.backend.BackendProcess;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.packagecardproject.PushPackageCardDetailActivity;
import com.ralmerex.owner.ui.bottom.MessageFragment;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.message.ChatActivity;
import com.ralmerex.owner.ui.message.ChatHistoryActivity;
import com.ralmerex.owner.ui.message.ContactsPanelActivity;
import com.ralmerex.owner.ui.message.GroupDetailsActivity;
import com.ralmerex.owner.ui.message.SearchMessageActivity;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.utils.PhoneUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestCase {

    /** The manager of store 1001, a store contact of 13800000001. */
    private static final String STAFF = "emp3001";

    /** A store bulletin as the store's staff client sends it. */
    static final String BULLETIN = "{\"customType\":\"bulletin\",\"data\":\"{\\\"infoId\\\":1,\\\"body\\\":\\\"门店公告:周末洗车八折\\\"}\"}";

    @Test
    public void aLoggedInUserIsLoggedInToChatAgainOnTheNextLaunch() throws Exception {
        // freshProcess clears the singletons as a new process would but leaves stored settings
        // alone, so the next launch must log in to chat by itself.
        loginAs("13800000001");
        freshProcess();

        laterStart();
        // own10001 is the chat account the app uses for this owner, the same account the staff
        // messages in the other tests are sent to.
        waitUntil("chat login", () -> "own10001".equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test
    public void aMessageFromTheStoreRaisesTheUnreadCountAndDraggingTheBadgeOffReadsAll() throws Exception {
        MainActivity main = loginAs("13800000001");
        // The count is compared against its value before sending, so only the one new message is
        // checked.
        int before = main.getUnreadMsgCountTotal();
        send(STAFF, "own10001", "Chat", "您的车已保养完毕", "{}");
        waitUntil("the unread count", () -> main.getUnreadMsgCountTotal() == before + 1);

        // The tab at index 1 carries the badge that is dragged.
        View tab = ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1);
        // Aims 19 dp plus 2 px in from the tab's right edge, at the badge; for example, a 270 px
        // tab at density 2 gives 270 - 38 - 2 = 230.
        float x = tab.getWidth() - PhoneUtils.dip2px(main, 19) - 2;
        touch(tab, MotionEvent.ACTION_DOWN, x, 1);
        // Moving to (-40, -40), outside the tab, and lifting there drags the badge off, which
        // marks every conversation read.
        touch(tab, MotionEvent.ACTION_MOVE, -40, -40);
        touch(tab, MotionEvent.ACTION_UP, -40, -40);
        assertEquals(0, main.getUnreadMsgCountTotal());
    }

    @Test
    public void aStoreBulletinShowsANotificationThatOpensItUnlessMessagesAreBlocked() throws Exception {
        MainActivity main = loginAs("13800000001");
        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));

        // With messages blocked, the bulletin still counts as unread but raises no notification.
        MessageHelper.getInstance().setIsBlockMessage(true);
        int before = main.getUnreadMsgCountTotal();
        send(STAFF, "own10001", "Chat", "门店公告", BULLETIN);
        waitUntil("the blocked bulletin", () -> main.getUnreadMsgCountTotal() > before);
        assertEquals(0, notifications.size());

        MessageHelper.getInstance().setIsBlockMessage(false);
        send(STAFF, "own10001", "Chat", "门店公告", BULLETIN);
        waitUntil("the notification", () -> notifications.size() == 1);
        // The notification text is the bulletin body without the part up to its colon.
        assertEquals("周末洗车八折", notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The intent saved in the notification's PendingIntent is built into its activity, as the
        // system would do on a tap.
        Intent open = shadowOf(notifications.getAllNotifications().get(0).contentIntent).getSavedIntent();
        ProjectDetailsWebviewActivity page = Robolectric.buildActivity(ProjectDetailsWebviewActivity.class, open).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("公告"));
    }

    @Test
    public void theMessagesTabListsConversationsAndSwitchesToTheStoreContacts() throws Exception {
        MainActivity main = loginAs("13800000001");
        send(STAFF, "own10001", "Chat", "欢迎光临城西汽车服务中心", "{}");
        MessageFragment messages = messagesTab(main);

        // The conversation list shows the last message's text.
        waitUntil("the conversation", () -> shown(messages, "欢迎光临城西汽车服务中心"));
        click(main, R.id.tv_message_tab_contacts);
        waitUntil("the store's contacts", () -> shown(messages, "陈经理") && shown(messages, "刘师傅") && shown(messages, "周小姐"));
        // The contacts list must also leave this name out.
        assertFalse(shown(messages, "郑经理"));
    }

    @Test
    public void aContactsPanelOpensTheChatWhereMessagesGoBothWays() throws Exception {
        MainActivity main = loginAs("13800000001");
        MessageFragment messages = messagesTab(main);
        click(main, R.id.tv_message_tab_contacts);
        // refresh_target is the RecyclerView of the contacts list.
        RecyclerView contacts = messages.getView().findViewById(R.id.refresh_target);
        waitUntil("the contacts", () -> shown(messages, "刘师傅"));
        row(contacts, "刘师傅").performClick();

        ContactsPanelActivity panel = next(ContactsPanelActivity.class);
        // The phone number shows at once, while the years and labels arrive later, hence the wait.
        assertTrue(texts(panel.getWindow().getDecorView()).contains("13900001002"));
        waitUntil("the years and labels", () -> texts(panel.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("6年", "发动机维修", "轮胎换装", "快修快保")));
        click(panel, R.id.btn_contacts_message);
        ChatActivity chat = next(ChatActivity.class);
        type(chat, R.id.et_chat_input, "明天上午能保养吗");
        click(chat, R.id.btn_chat_send);

        // Logs in as the receiving staff account so that its poll shows what reached the store
        // side.
        String token = chatLogin("emp3002");
        waitUntil("the message at the store", () -> poll(token).contains("明天上午能保养吗"));
        // The reply sent from that account must appear in the open chat screen.
        send("emp3002", "own10001", "Chat", "可以，九点到店", "{}");
        waitUntil("the reply", () -> texts(chat.getWindow().getDecorView()).contains("可以，九点到店"));
    }

    @Test
    public void aMessageToAnUnknownAccountFailsToSend() {
        loginAs("13800000001");
        // The chat is opened directly for an account the server does not know, and sending must
        // end in the failure toast.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app(), ChatActivity.class).putExtra("userId", "nobody")).setup().get();
        type(chat, R.id.et_chat_input, "在吗");
        click(chat, R.id.btn_chat_send);
        waitForToast("发送失败：对方账号不存在");
    }

    @Test
    public void searchFindsStoreContactsAndMyGroups() throws Exception {
        MainActivity main = loginAs("13800000001");
        messagesTab(main);
        click(main, R.id.ll_message_search);
        SearchMessageActivity search = next(SearchMessageActivity.class);

        type(search, R.id.et_message_search_keyword, "刘");
        // Pressing Enter in the keyword box starts the search.
        search.findViewById(R.id.et_message_search_keyword).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil("the contact", () -> shows(search.getWindow().getDecorView(), "刘师傅"));

        // The same box also finds groups the user belongs to, by name.
        type(search, R.id.et_message_search_keyword, "车友");
        search.findViewById(R.id.et_message_search_keyword).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil("the group", () -> shows(search.getWindow().getDecorView(), "城西车友群"));
    }

    @Test
    public void aGroupChatShowsItsDetailsHistoryAndMuteAndCanBeLeft() throws Exception {
        MainActivity main = loginAs("13800000001");
        // Sent to group g1001 as a GroupChat, so the conversation is listed under the group's
        // name.
        send(STAFF, "g1001", "GroupChat", "本周六车友自驾游", "{}");
        MessageFragment messages = messagesTab(main);
        waitUntil("the group conversation", () -> shown(messages, "城西车友群") && shown(messages, "本周六车友自驾游"));
        row(messages.getView().findViewById(R.id.rv_conversation_list), "城西车友群").performClick();

        ChatActivity chat = next(ChatActivity.class);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("本周六车友自驾游"));
        // The toolbar subtitle opens the group's details.
        click(chat, R.id.toolbar_subtitle);
        GroupDetailsActivity details = next(GroupDetailsActivity.class);
        assertTrue(texts(details.getWindow().getDecorView()).contains("城西车友群"));

        click(details, R.id.ll_group_history);
        ChatHistoryActivity history = next(ChatHistoryActivity.class);
        waitUntil("the history", () -> texts(history.getWindow().getDecorView()).contains("本周六车友自驾游"));

        View mute = details.findViewById(R.id.sv_block_message);
        // A down and an up touch at the switch's centre act as a tap that toggles it.
        touch(mute, MotionEvent.ACTION_DOWN, mute.getWidth() / 2f, mute.getHeight() / 2f);
        touch(mute, MotionEvent.ACTION_UP, mute.getWidth() / 2f, mute.getHeight() / 2f);
        // The mute flag is stored under the user's phone, a preference key prefix and the group id
        // joined together, with 1 meaning muted.
        waitUntil("mute", () -> MessageHelper.getInstance().getIsNotDisturb("13800000001czy_owner_sp_file_not_disturb_groupg1001") == 1);

        // Counts the answered leaveGroup requests before leaving, so the wait below sees a new one
        // rather than an older one.
        int left = BackendProcess.answered("POST /im/leaveGroup 200");
        click(details, R.id.btn_exit);
        clickDialogButton("确定");
        // Leaving must both remove the group locally and reach the server.
        waitUntil("leaving", () -> EMClient.getInstance().groupManager().getGroup("g1001") == null
                && BackendProcess.answered("POST /im/leaveGroup 200") > left);
        // Reloading the groups from the server must find none, so the server has dropped the
        // membership too.
        int fetched = BackendProcess.answered("POST /im/groups 200");
        EMClient.getInstance().groupManager().loadAllGroups();
        waitUntil("the server's groups", () -> BackendProcess.answered("POST /im/groups 200") > fetched
                && EMClient.getInstance().groupManager().getAllGroups().isEmpty());
    }

    @Test
    public void cardsPushedInTheChatOpenTheirGoodsAndAPackageThatIsTaken() throws Exception {
        MainActivity main = loginAs("13800000001");
        // Custom messages carry their payload as a JSON string inside the data field of attrs,
        // hence the double escaping.
        send("emp3002", "own10001", "Chat", "推荐商品", "{\"customType\":\"goods\",\"data\":\"{\\\"goodsId\\\":1001,\\\"goodsName\\\":\\\"推荐机油\\\",\\\"price\\\":\\\"299.00\\\"}\"}");
        send("emp3002", "own10001", "Chat", "新人体验卡", "{\"customType\":\"package\",\"data\":\"{\\\"servicePackageId\\\":3,\\\"pushPackageId\\\":2}\"}");
        MessageFragment messages = messagesTab(main);
        // Both cards are in one conversation, and its row shows the latest message, the package
        // card.
        waitUntil("the cards", () -> shown(messages, "新人体验卡"));
        row(messages.getView().findViewById(R.id.rv_conversation_list), "新人体验卡").performClick();
        ChatActivity chat = next(ChatActivity.class);

        // The goods card opens the goods detail with the goods id taken from the card.
        card(chat, ChatRowCustomerService.class).performClick();
        assertEquals(1001, next(GoodsDetailActivity.class).getIntent().getIntExtra("goodsId", 0));
        card(chat, ChatRowPackage.class).performClick();
        PushPackageCardDetailActivity pushed = next(PushPackageCardDetailActivity.class);
        waitUntil("the package", () -> shows(pushed.getWindow().getDecorView(), "新人体验卡"));
        // Taking the pushed package asks for confirmation before it reports success.
        click(pushed, R.id.btn_store_package);
        clickDialogButton("确定");
        waitForToast("购买该套餐成功");
    }

    /**
     * Waits until the chat list has laid out a row of the given view class and returns the first
     * one; only rows currently laid out are searched.
     */
    private static View card(ChatActivity chat, Class<? extends View> type) {
        ListView list = chat.findViewById(R.id.lv_chat_message);
        waitUntil("the card", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (type.isInstance(list.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (type.isInstance(list.getChildAt(i))) {
                return list.getChildAt(i);
            }
        }
        // Reached only if the row vanished after the wait, which itself fails the test on
        // time-out.
        throw new AssertionError();
    }

    /**
     * Logs in with password 123456 through the password form and waits for both the main screen
     * and the chat login, since the chat tests need the chat client ready.
     */
    private static MainActivity loginAs(String phone) {
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        MainActivity main = next(MainActivity.class);
        waitUntil("chat login", () -> EMClient.getInstance().getCurrentUser() != null);
        return main;
    }

    private static MessageFragment messagesTab(MainActivity main) {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        // tabTitles waits until the tabs exist; switching before that would have nothing to
        // select.
        tabTitles(main);
        host.setCurrentTabByTag("消息");
        Fragment[] page = new Fragment[1];
        // The fragment is looked up by its tab tag and is ready only once its view is shown.
        waitUntil("the messages tab", () -> (page[0] = main.getSupportFragmentManager().findFragmentByTag("消息")) != null
                && page[0].getView() != null && page[0].getView().isShown());
        return (MessageFragment) page[0];
    }

    private static boolean shown(Fragment page, String text) {
        return shows(page.getView(), text);
    }

    /**
     * Matches by substring, so a row whose text merely contains the given text also counts.
     */
    private static boolean shows(View root, String text) {
        return texts(root).stream().anyMatch(shown -> shown.contains(text));
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are checked, so the row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at view-local coordinates with no meta state; it goes back to the
        // pool after dispatch because obtain took it from there.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void clickDialogButton(String text) {
        // Uses the most recent dialog; the button must show exactly the given text.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        assertTrue(button.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // Depth-first search in child order with an exact text match, unlike shows, which accepts
        // substrings; returns null when nothing matches.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The other side's chat client (store staff): logs in to the chat server replacement and sends a message. */
    static void send(String from, String to, String chatType, String body, String attrs) throws Exception {
        // Each send logs in again and uses a fresh token; a reply whose flag is false fails the
        // test with the reply as the message.
        JsonObject reply = call("im/send", "token", chatLogin(from), "to", to, "chatType", chatType, "body", body, "attrs", attrs);
        assertTrue(reply.toString(), reply.get("flag").getAsBoolean());
    }

    private static String chatLogin(String imKey) throws Exception {
        // The chat password is "im" followed by the key after its first three characters; for
        // example, emp3002 gives im3002.
        return call("im/login", "username", imKey, "password", "im" + imKey.substring(3)).getAsJsonObject("data").get("token").getAsString();
    }

    private static String poll(String token) {
        try {
            // Returns the data of the poll reply as JSON text, so callers can search it for
            // message bodies.
            return call("im/poll", "token", token).get("data").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject call(String path, String... nameValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Names and values alternate in nameValues and only the values are URL-encoded; an odd
        // count runs past the end of the array.
        for (int i = 0; i < nameValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        // Each path is posted to the chat server replacement.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://im.chat.example/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            // Reads until the end of the stream, where read returns -1.
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
        }
        // The body is decoded as UTF-8 and must be a JSON object.
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }
}
