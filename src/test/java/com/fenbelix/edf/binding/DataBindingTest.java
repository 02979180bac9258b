/*
 * Inflates a layout through DataBindingUtil and checks that it gets its generated binding class,
 * that the binding takes a variable, and that applying the binding puts the value into the view.
 */
package com.fenbelix.edf.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenbelix.edf.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataBindingUtil finds the app's mapper, which binds a layout to its generated binding. */
@RunWith(AppTestRunner.class)
public class DataBindingTest {

    @Test
    public void boundLayoutGetsItsBindingWhichSetsTheView() {
        // The inflater works on the application with the app's theme applied over it.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // No parent and no attaching, so the layout's root view belongs to the binding alone.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_verify, null, false);
        assertTrue(binding instanceof RegistrationVerifyEmailBindingImpl);
        // setVariable returns false when the binding has no variable with that id, so true shows
        // the layout declares variable 1.
        assertTrue(binding.setVariable(1, "Check your inbox"));
        // Bindings apply later on their own; this applies them now, so the text is set before the
        // next check reads it.
        binding.executePendingBindings();
        assertEquals("Check your inbox", ((RegistrationVerifyEmailBinding) binding).messageText.getText().toString());
    }
}
