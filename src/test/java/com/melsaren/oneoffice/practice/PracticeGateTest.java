/*
 * Tests the practice limit in RandomSelectAct at level 3, with the limit switch on and 60 free
 * questions. Each test sets how many questions have already been counted and then opens the
 * runner. It checks whether the next question is let through, answered with a login chooser, or
 * answered with the pay dialog. It also checks that a VIP granted after payment lifts the gate
 * without counting further questions.
 */
package com.melsaren.oneoffice.practice;

import static com.melsaren.oneoffice.TestSupport.click;
import static com.melsaren.oneoffice.practice.Runner.open;
import static com.melsaren.oneoffice.practice.Runner.swipeTo;
import static com.melsaren.oneoffice.practice.Runner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.KeyEvent;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.TestSupport;
import com.melsaren.oneoffice.activity.RandomSelectAct;
import com.melsaren.oneoffice.activity.user.LoginActivity;
import com.melsaren.oneoffice.utils.PayHelper;
import com.melsaren.oneoffice.utils.UserPrefs;
import com.melsaren.oneoffice.view.LoginChoiceDialog;
import com.melsaren.oneoffice.view.PayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/** The practice limit: the server's switch on, the free count used up, no VIP. */
@RunWith(RobolectricTestRunner.class)
public class PracticeGateTest {

    /**
     * Created once per test instance; Robolectric supplies a fresh application for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each one begins from reset state with level 3, the limit on and a
     * limit of 60.
     */
    @Before
    public void limitOn() {
        TestSupport.reset();
        UserPrefs.setLevel(app, 3);
        UserPrefs.setIsLimit(true, app);
        UserPrefs.setLimitTimes(60, app);
    }

    /**
     * Waits until a pay dialog is both the latest dialog and showing, because it is opened once
     * the login check has finished.
     */
    private static PayDialog payDialog() {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theLastFreeQuestionIsCountedThenALoggedOutUserMustLogIn() {
        // With 59 already counted, opening the runner counts the first question as the 60th, which
        // is still within the limit of 60, so no dialog appears.
        UserPrefs.setCommentTime(59, app);
        RandomSelectAct act = open(3);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(60, UserPrefs.getCommentTime(app));

        // Moving to a second question would make 61, so a logged-out user gets the login chooser
        // instead.
        swipeTo(act, 1);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof LoginChoiceDialog);
        assertTrue(chooser.isShowing());
        click(chooser.findViewById(R.id.login_choice_account));
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Backing out of the chooser is expected to finish the runner too, not to leave the user
        // on a question beyond the limit.
        chooser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(act.isFinishing());
    }

    @Test
    public void aLoggedInUserGetsThePayDialogWhichAnswersUnpaidAndClosingItLeaves() throws Exception {
        TestSupport.register(TestSupport.server(), "13700700001", "secret1");
        TestSupport.logIn("13700700001", "secret1");
        // A logged-in user who has already used all 60 is stopped as soon as the runner opens,
        // with the pay dialog.
        UserPrefs.setCommentTime(60, app);
        RandomSelectAct act = open(3);
        PayDialog pay = payDialog();
        assertEquals("￥29.9", text(pay.getWindow().getDecorView(), R.id.pay_price));
        click(pay.findViewById(R.id.pay_confirm));
        // The stub reports the payment as not completed, so the dialog stays open and the runner
        // stays alive until pay_close is tapped.
        TestSupport.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isShowing());
        assertFalse(act.isFinishing());
        click(pay.findViewById(R.id.pay_close));
        assertTrue(act.isFinishing());
    }

    @Test
    public void afterPayingTheVipPracticesOnUngated() throws Exception {
        StubServer server = TestSupport.server();
        TestSupport.register(server, "13700700002", "secret1");
        TestSupport.logIn("13700700002", "secret1");
        UserPrefs.setCommentTime(60, app);
        RandomSelectAct act = open(3);
        PayDialog pay = payDialog();
        // VIP is granted on the server before payment is reported, so the status fetched after
        // reportPaid finds it and the dialog closes.
        server.grantVip("13700700002", 5);
        PayHelper.reportPaid();
        TestSupport.waitFor(() -> UserPrefs.getComputerVip(app, 3));
        assertFalse(pay.isShowing());

        swipeTo(act, 1);
        swipeTo(act, 2);
        // Swiping two pages further shows no new dialog, since the latest is still the closed pay
        // dialog, and the count stays at 60 because a VIP's questions are not counted.
        assertTrue(ShadowDialog.getLatestDialog() == pay);
        assertFalse(pay.isShowing());
        assertFalse(act.isFinishing());
        assertEquals(60, UserPrefs.getCommentTime(app));
    }
}
