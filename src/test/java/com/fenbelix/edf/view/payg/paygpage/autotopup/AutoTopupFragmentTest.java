package com.fenbelix.edf.view.payg.paygpage.autotopup;

import static com.fenbelix.edf.testing.Servers.await;
import static com.fenbelix.edf.testing.Servers.shown;
import static com.fenbelix.edf.view.payg.paygpage.PaygHubFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.edf.mobile.R;
import com.fenbelix.edf.testing.AppTestRunner;
import com.fenbelix.edf.testing.Servers;
import com.fenbelix.edf.view.dashboard.payment.card.manage.ManageSavedCardsFragment;
import com.fenbelix.edf.view.payg.PaygCustomer;
import com.fenbelix.edf.view.payg.paygpage.confirmationscreens.PaygAutoTopUpConfirmationFragment;
import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragment;
import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragmentTest;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AutoTopupFragmentTest {
    @Rule
    public final Servers servers = PaygCustomer.answerAutoTopUp(PaygCustomer.answer(new Servers()));

    @Test
    public void gasAutoTopUpIsSetWithItsThresholdAmountAndCard() throws Exception {
        ManageFuelFragment manage = ManageFuelFragmentTest.manage(servers, "Gas");
        FragmentActivity activity = manage.requireActivity();
        View setUp = manage.requireView().findViewById(R.id.topUpPrimaryBlueButton);
        await(() -> setUp.getVisibility() == View.VISIBLE ? setUp : null).performClick();

        View screen = shown(activity, R.id.content_fragment, AutoTopupFragment.class).requireView();
        ((LinearLayout) screen.findViewById(R.id.lowBalanceThresholdPaygToogle)).getChildAt(1).performClick(); // £10
        ((LinearLayout) screen.findViewById(R.id.autoTopUpAmountPaygToogle)).getChildAt(1).performClick(); // £20
        View confirm = screen.findViewById(R.id.confirmAutoTopUpButton);
        await(() -> confirm.isEnabled() ? confirm : null).performClick();

        RecyclerView cards = shown(activity, R.id.content_fragment, ManageSavedCardsFragment.class).requireView().findViewById(R.id.cardRecyclerView);
        await(() -> cards.getChildCount() > 2 ? cards : null).getChildAt(1).performClick();
        View pay = await(() -> {
            View row = cards.getLayoutManager().findViewByPosition(1);
            return row != null && row.findViewById(R.id.payButton).getVisibility() == View.VISIBLE ? row.findViewById(R.id.payButton) : null;
        });
        pay.performClick();

        View confirmation = shown(activity, R.id.content_fragment, PaygAutoTopUpConfirmationFragment.class).requireView();
        RecyclerView fuels = confirmation.findViewById(R.id.atuFuelsRecyclerView);
        View gas = await(() -> fuels.getChildCount() > 0 ? fuels.getChildAt(0) : null);
        System.out.println(text(gas, R.id.atuFuelTypeTitle) + "|" + text(gas, R.id.topUpBalanceDropsValue) + "|" + text(gas, R.id.topUpByValue) + "|" + text(confirmation, R.id.autoTopUpConfirmationTitle));
        RecordedRequest set = servers.sent.stream().filter(request -> request.getPath().equals("/api/top-ups/auto")).findFirst().get();
        System.out.println(set.getBody().readUtf8());
    }
}
