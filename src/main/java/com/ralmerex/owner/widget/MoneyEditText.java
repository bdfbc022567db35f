/*
 * An EditText for money amounts that corrects the user's input as they type. A TextWatcher saves
 * the previous text in beforeTextChanged, and onTextChanged then rewrites the text. A leading "."
 * becomes "0.", a value above maxMoney reverts to the previous text with a toast of showMessage,
 * decimals are cut to 2 digits, and the integer part is cut to 6 digits. Each setText inside
 * onTextChanged runs the watcher again on the corrected text, and that text passes the checks, so
 * the nesting ends after one level. After each change, the current text, or "0" through
 * StringUtils.getString, is reported to OnEtitClickLinear.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;

public class MoneyEditText extends EditText {
    /**
     * Despite the name, this allows 6 integer digits.
     */
    private int INTEGER_COUNT_FOUR = 6;        // 金额整数位数
    private int DECIMAL_COUNT = 2;        // 金额小数位数
    private String inputAfterText;
    private int cursorPos;
    /**
     * Defaults to 0, so any positive amount is rejected and reverted until setMaxMoney is called.
     */
    private double maxMoney = 0;        // 设置最高价格限制
    private String showMessage;        //弹出提示信息
    private OnEtitClickLinear onEtitClickLinear;

    public MoneyEditText(Context context) {
        super(context);
        initEditText();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    public void setOnEtitClickLinear(OnEtitClickLinear onEtitClickLinear) {
        this.onEtitClickLinear = onEtitClickLinear;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    /**
     * Returning false from onCreateActionMode keeps the selection action mode from starting, which
     * removes the copy, cut and paste bar.
     */
    private void initEditText() {

        //去除选择，剪切，粘贴的浮动工具条
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MyLog.e("hep", s.toString());
                try {
                    // Typing "." into an empty field clears it again.
                    if (start == 0 && s.toString().equals(".") && count == 1) {
                        setText("");
                    } else if (s.toString().length() >= 1 && s.toString().substring(0, 1).equals(".")) {
                        setText("0" + s.toString());
                        setSelection(2);
                    } else if (s.length() >= 1) {
                        // With maxMoney 500, typing "7" after "50" gives 507 > 500, so the text
                        // reverts to "50". Text that cannot be parsed, such as "1.2.3", throws and
                        // is reverted in the catch.
                        if (!StringUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) > maxMoney) {
                            setText(inputAfterText);
                            setSelection(getText().toString().length());
                            PhoneUtils.ShowToastMessage(getContext(), showMessage);
                        } else if (s.toString().contains(".")) {
                            String[] nums = s.toString().split("\\.");
                            // The decimal part is too long: "12.345" splits into ["12", "345"] and
                            // becomes "12.34".
                            if (nums.length >= 2 && nums[nums.length - 1].length() > DECIMAL_COUNT) {
                                String s1 = nums[0];
                                if (nums[0].length() > INTEGER_COUNT_FOUR) {
                                    s1 = nums[0].substring(0, INTEGER_COUNT_FOUR);
                                }
                                String s2 = nums[nums.length - 1];
                                if (nums[nums.length - 1].length() > DECIMAL_COUNT) {
                                    s2 = nums[nums.length - 1].substring(0, DECIMAL_COUNT);
                                }
                                // An empty integer part is written as "0".
                                String temp = s1.length() == 0 ? "0" : s1;
                                temp += "." + s2;
                                setText(temp.trim());
                                setSelection(temp.length());
                            } else if (nums.length >= 1 && nums[0].length() > INTEGER_COUNT_FOUR) {
                                String s1 = nums[0];
                                if (nums[0].length() > INTEGER_COUNT_FOUR) {
                                    s1 = nums[0].substring(0, INTEGER_COUNT_FOUR);
                                }
                                String temp = s1 + ".";
                                temp += nums.length == 1 ? "" : nums[nums.length - 1];
                                setText(temp.trim());
                                setSelection(temp.length());
                            }
                        } else {
                            // No dot: "1234567" is cut to "123456", with the cursor at the end.
                            if (s.length() > INTEGER_COUNT_FOUR) {
                                setText(s.subSequence(0, INTEGER_COUNT_FOUR));
                                setSelection(INTEGER_COUNT_FOUR);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception restores the text from before this edit.
                    setText(inputAfterText);
                    setSelection(getText().toString().length());
                }
                // Runs after any correction, so the listener sees the text that is actually shown.
                if (onEtitClickLinear != null) {
                    onEtitClickLinear.editClick(StringUtils.getString(getText().toString(), "0"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text before the edit; the revert paths above restore it. A nested
                // setText call overwrites it with the text in place at that moment.
                inputAfterText = s.toString();
                cursorPos = getSelectionEnd();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public interface OnEtitClickLinear {
        void editClick(String value);
    }

}
