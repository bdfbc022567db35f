/*
 * Shows one contact's profile from a MessageContacts object passed in the launching intent:
 * avatar, name, gender icon, phone with a call action, position, work experience, comma-separated
 * labels and a button that opens a chat. All setup happens once in initViews. mContacts keeps the
 * contact so the chat button can use it later. The call action is wired only when a run of digits
 * and hyphens is found in the contact string.
 */
package com.ralmerex.owner.ui.message;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.ContactsLabelAdapter;
import com.ralmerex.owner.entity.MessageContacts;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.DialogCall;
import com.ralmerex.owner.widget.PageTitleView;
import com.ralmerex.owner.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 联系人资料页
 *
 */
public class ContactsPanelActivity extends BaseActivity {

    @BindView(R.id.iv_contacts_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_contacts_name)
    TextView tvName;
    @BindView(R.id.iv_contacts_gender)
    ImageView ivGender;
    @BindView(R.id.tv_contacts_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.iv_contacts_call)
    ImageView ivCall;
    @BindView(R.id.tv_contacts_group)
    TextView tvGroup;
    @BindView(R.id.tv_contacts_experience)
    TextView tvExperience;
    @BindView(R.id.rv_contacts_labels)
    RecyclerView rvLabels;
    @BindView(R.id.btn_contacts_message)
    Button btnMessage;

    /**
     * Set in initViews from the intent extra and read again when the message button is tapped, to
     * pass the contact's IM key to the chat page.
     */
    private MessageContacts mContacts = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_contacts_panel;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        // With no extras there is nothing to show, so the page shows a toast and closes before any
        // view is filled.
        if (getIntent().getExtras() == null) {
            PhoneUtils.ShowToastMessage(this, "数据异常");
            finish();
            return;
        }

        PageTitleView pageTitleView = new PageTitleView((RelativeLayout) findViewById(R.id.rl_page_title), "详细资料", true);
        pageTitleView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra key must match the sender's; GroupDetailsActivity puts the tapped member's
        // MessageContacts under this same key.
        mContacts = (MessageContacts) getIntent().getExtras().getSerializable("czy_ownertransmission_content");
        // An empty logo URL shows the default portrait. Otherwise the trimmed URL is loaded, and a
        // failed load falls back to the mechanic placeholder icon.
        if (!TextUtils.isEmpty(mContacts.getUserLogo())) {
            x.image().bind(ivAvatar, mContacts.getUserLogo().trim(), new Callback.CommonCallback<Drawable>() {
                @Override
                public void onSuccess(Drawable result) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ivAvatar.setImageResource(R.mipmap.icon_mechanic_none);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            ivAvatar.setImageResource(R.mipmap.icon_connect_portrait);
        }
        tvName.setText(mContacts.getEmployeesName());
        // Only a sex value of 1 shows the male icon; every other value, including 0, shows the
        // female icon.
        if (mContacts.getSex() == 1) {
            ivGender.setImageResource(R.mipmap.icon_male);
        } else {
            ivGender.setImageResource(R.mipmap.icon_female);
        }
        tvPhoneNumber.setText(mContacts.getContact());

        // The first run of digits and hyphens in the contact text becomes the number to dial, e.g.
        // "Tel: 010-8888" yields "010-8888". If none is found, the call icon turns gray and gets
        // no listener.
        final Pattern pattern = Pattern.compile("[\\d\\-]+");
        final Matcher m = pattern.matcher(mContacts.getContact());
        if (m.find() && !TextUtils.isEmpty(m.group(0))) {
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final DialogCall dialogCall = new DialogCall(ContactsPanelActivity.this, R.layout.dialog_call);
                    dialogCall.setContent("" + m.group(0)).setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dialing goes through PhoneUtils.checkCallPermission with the matched
                            // number, and the dialog closes right after.
                            PhoneUtils.checkCallPermission(ContactsPanelActivity.this, m.group(0));
                            dialogCall.dismiss();
                        }
                    }).show();
                }
            });
        } else {
            ivCall.setImageResource(R.mipmap.icon_call_gray);
        }

        tvGroup.setText(mContacts.getPositionName());

        // Job years is a fractional count. The whole part gives years, and the fraction times
        // twelve, truncated, gives months. So 2.5 shows 2年6月, 1.25 shows 1年3月 and 3.0 shows just
        // 3年.
        int year = (int) (mContacts.getJobYear());
        double month = mContacts.getJobYear() - year;
        if (month == 0) {
            tvExperience.setText(year + "年");
        } else {
            tvExperience.setText(year + "年" + ((int) (month * 12)) + "月");
        }

        // Labels are a comma-separated string laid out three per row in a grid. With no labels the
        // list gets no adapter and stays empty.
        if (!TextUtils.isEmpty(mContacts.getLabels())) {
            List<String> statusStringList = new ArrayList<>();
            Collections.addAll(statusStringList, mContacts.getLabels().split(","));
            ContactsLabelAdapter adapter = new ContactsLabelAdapter(this, statusStringList);
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            rvLabels.setLayoutManager(manager);
            rvLabels.setAdapter(adapter);
        }

        btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel closes before the chat opens, so backing out of the chat does not
                // return here. The chat page receives the contact's IM key under the userId extra.
                finish();
                Intent intent = new Intent(ContactsPanelActivity.this, ChatActivity.class);
                intent.putExtra("userId", mContacts.getImKey());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews() {

    }
}
