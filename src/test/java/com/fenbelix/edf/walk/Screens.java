/*
 * Audits the views of an activity's shown window as a touch would meet them, and adds each problem
 * as one line of text to the static faults list. A caller clears that list before its walk and
 * asserts it empty at the end. check() settles the main looper and gathers every visible view. It
 * then tests each app-owned control or non-empty text for size, place on the window, text
 * contrast, something drawn, and whether a hit test at its centre reaches it; it can also save a
 * picture and a view dump. tap() sends real down and up events through the decor view and draws
 * frames around them, so animations finish before the next check.
 */
package com.fenbelix.edf.walk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen as a customer's finger meets it: each control or text that the app names (its own ids) must have a
 * size, lie on the window (or in a list or scroll view that brings it there) and be what a touch at its centre reaches.
 */
public final class Screens {
    /** What is wrong with the screens seen so far, one line each. */
    public static final List<String> faults = new ArrayList<>();

    private Screens() {}

    /** Checks the views of {@code activity}'s window now shown, under {@code name}. */
    public static void check(Activity activity, String name) {
        // Runs pending main-thread work, such as layout and posted callbacks, so sizes and places
        // are final before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) check(root, view, name);
        String shots = System.getenv("WALK_SHOTS"); // a folder: each screen's picture and its views' sizes and places go there
        if (shots != null) save(root, shots + "/" + name);
    }

    private static void collect(View view, List<View> views) {
        // Only VISIBLE views are gathered, and an invisible or gone view cuts off its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), views);
        }
    }

    private static boolean named(View view) {
        // Ids without the top byte 0x7f, the package Android gives an app's own resources, are
        // left out, such as framework ids. The id's package name must also be the app's.
        return view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f
                && "com.edf.mobile".equals(view.getResources().getResourcePackageName(view.getId()));
    }

    private static boolean control(View view) {
        // A view counts as a control when it has a click listener or is an EditText; a text field
        // is touched even though it has no listener.
        return view.hasOnClickListeners() || view instanceof EditText;
    }

    private static boolean text(View view) {
        return view instanceof TextView && ((TextView) view).length() > 0;
    }

    private static String label(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }

    private static void check(View root, View view, String screen) {
        // Skips views without an app id, views that are neither control nor non-empty text, and
        // fully transparent views.
        if (!named(view) || !(control(view) || text(view)) || view.getAlpha() == 0f) return;
        String name = screen + ": " + label(view);
        // A zero size ends the checks for that view, since its place and centre would mean
        // nothing.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            return;
        }
        // Views inside any scrolling or paging container may rightly be out of sight, so they are
        // first asked to scroll onto the screen.
        View scroller = ancestor(view, ScrollView.class, NestedScrollView.class, RecyclerView.class, AbsListView.class,
                HorizontalScrollView.class, ViewPager.class, androidx.viewpager2.widget.ViewPager2.class);
        if (scroller != null) {
            // The true flag asks for the move without animation, and idling lets the scroll land
            // before the location is read.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        // Views in horizontal scrollers or pagers may sit on a neighbouring page, so lying outside
        // the window is not reported for them.
        boolean sideways = ancestor(view, HorizontalScrollView.class, ViewPager.class, androidx.viewpager2.widget.ViewPager2.class) != null;
        if (!window.contains(bounds) && sideways) return; // on a page beside the one shown
        if (!window.contains(bounds)) {
            Rect seen = new Rect();
            boolean any = view.getGlobalVisibleRect(seen);
            // A view partly off the window still passes if at least 24 px of its width and 16 px
            // of its height are seen, or its whole width or height when that is smaller. For
            // example, a 100x40 button with 20 px showing across fails, and a 10x10 icon passes
            // only when fully seen.
            if (!any || seen.width() < Math.min(view.getWidth(), 24) || seen.height() < Math.min(view.getHeight(), 16)) {
                faults.add(name + " lies off the screen at " + bounds.toShortString());
                return;
            }
        }
        if (text(view) && !(view instanceof EditText)) {
            int colour = ((TextView) view).getCurrentTextColor();
            Integer behind = background(view);
            // Runs only when the text colour's alpha byte is above zero and a solid background was
            // found; a contrast ratio under 3 is reported.
            if (behind != null && (colour >>> 24) != 0 && contrast(colour, behind) < 3) {
                faults.add(name + " is written in a colour too near its background's");
            }
        }
        if (control(view)) {
            // An EditText may be empty and still be fine, so only other controls must draw
            // something.
            if (!(view instanceof EditText) && !shows(view)) faults.add(name + " has neither word nor shape");
            int x = bounds.centerX();
            int y = bounds.centerY();
            // Hit-tests the window at the control's centre, as touch dispatch would.
            View reached = target(root, x, y);
            if (reached != null && drawer(reached) != null && drawer(reached) != drawer(view)) return; // behind the open drawer
            // The touch counts as reaching the control if it lands on the control itself, on a
            // view inside it, or on an ancestor that is not clickable. Anything else, or nothing
            // at all, is reported with the name of the view that got the touch.
            if (reached == null || !(reached == view || isAncestor(view, reached) || isAncestor(reached, view) && !reached.isClickable())) {
                faults.add(name + " is covered at its centre by " + (reached == null ? "nothing that takes the touch"
                        : reached.getClass().getSimpleName() + (named(reached) ? " " + label(reached) : "")));
            }
        }
    }

    /** Whether the view or one of its shown children draws a word, a picture or a shape (a touch ripple is none). */
    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        Drawable background = view.getBackground();
        // A ripple alone is only touch feedback, and a fully transparent colour draws nothing, so
        // neither counts as a shape.
        if (background != null && !(background instanceof android.graphics.drawable.RippleDrawable)
                && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) return true;
        if (view instanceof TextView) {
            if (((TextView) view).length() > 0) return true;
            for (Drawable drawable : ((TextView) view).getCompoundDrawables()) if (drawable != null) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i))) return true;
        }
        // A leaf of some View subclass is taken to draw itself. A bare View, an empty text or
        // image view, or a group with no showing child shows nothing.
        return !(view instanceof ViewGroup) && !(view instanceof TextView) && !(view instanceof ImageView) && view.getClass() != View.class;
    }

    /** The contrast ratio of two colours, from 1 (the same) to 21 (black on white), as WCAG reckons it. */
    private static double contrast(int one, int other) {
        // The 0.05 added to each luminance keeps the ratio finite for black; white on black gives
        // 1.05 / 0.05 = 21.
        double a = luminance(one) + 0.05;
        double b = luminance(other) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    private static double luminance(int colour) {
        double sum = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            // Takes red, green and blue in turn from bits 16, 8 and 0, ignoring alpha, and scales
            // each from 0–255 to 0–1. Each channel is linearised by the sRGB curve before
            // weighting. For grey 0x77, 119/255 = 0.467 becomes about 0.185, so grey on white
            // gives 1.05 / 0.235, about 4.5.
            double channel = ((colour >> (16 - 8 * i)) & 0xff) / 255.0;
            sum += weights[i] * (channel <= 0.03928 ? channel / 12.92 : Math.pow((channel + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    private static Integer background(View view) {
        // A MaterialButton draws its fill from its background tint, so the tint's colour for the
        // button's current state stands in for its background, with 0 when no state matches.
        if (view instanceof com.google.android.material.button.MaterialButton && view.getBackgroundTintList() != null) {
            return view.getBackgroundTintList().getColorForState(view.getDrawableState(), 0);
        }
        // Walks up from the view itself, looking through fully transparent colours, and the first
        // solid colour is the answer. Any other kind of drawable leaves the colour unknown, and
        // the null it returns skips the contrast check.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getBackground() instanceof ColorDrawable && ((ColorDrawable) at.getBackground()).getAlpha() == 0) continue;
            if (at.getBackground() instanceof ColorDrawable) return ((ColorDrawable) at.getBackground()).getColor();
            if (at.getBackground() != null) return null;
        }
        return null;
    }

    /** The nearest ancestor of {@code view} that is one of {@code types}, or null. */
    private static View ancestor(View view, Class<?>... types) {
        // Starts at the parent, so the view itself never matches.
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            for (Class<?> type : types) if (type.isInstance(at)) return (View) at;
        }
        return null;
    }

    private static View drawer(View view) {
        // Returns the child of a DrawerLayout that holds this view, when that child has a layout
        // gravity (a drawer) and is open. The content child has gravity 0 and never counts.
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            if (at.getParent() instanceof androidx.drawerlayout.widget.DrawerLayout
                    && ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) at.getLayoutParams()).gravity != 0
                    && ((androidx.drawerlayout.widget.DrawerLayout) at.getParent()).isDrawerOpen(at)) return at;
        }
        return null;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) if (at == ancestor) return true;
        return false;
    }

    /** The view that a touch at window point (x, y) is handed to, as ViewGroup's dispatch hands it on: the topmost child that takes it. */
    private static View target(View view, int x, int y) {
        // A hidden view takes no touch, nor does one that is both disabled and not clickable.
        // Bounds are in window coordinates, like the point.
        if (view.getVisibility() != View.VISIBLE || !view.isEnabled() && !view.isClickable()) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            // Children are taken in drawing order and then sorted by Z. The sort is stable, so
            // equal Z keeps drawing order, and walking from the end tries the topmost child first.
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(group.getChildDrawingOrder(i)));
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View taken = target(children.get(i), x, y);
                if (taken != null) return taken;
            }
        }
        // Only when no child took the touch does the view take it itself, and only if it reacts to
        // clicks or long clicks.
        return view.isClickable() || view.isLongClickable() || view.hasOnClickListeners() ? view : null;
    }

    /** Touches {@code view} at its centre, after bringing it onto the screen, as a finger does: down and up on the window. */
    public static void tap(Activity activity, View view) {
        // Drawing frames first lets any running animation settle before the view's place is read.
        frames(activity);
        // Brings the view into sight at once, as check() does, so the centre computed below lies
        // on the window.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tap(activity, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** Touches the window at ({@code x}, {@code y}). */
    public static void tap(Activity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Both events share one down time, and the up event is stamped 50 ms later, so the pair
        // reads as a short tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(down);
        activity.getWindow().getDecorView().dispatchTouchEvent(up);
        // Events got from obtain are returned to MotionEvent's pool once they have been
        // dispatched.
        down.recycle();
        up.recycle();
        // Frames after the touch let its effect, such as a drawer sliding or a screen changing,
        // finish.
        frames(activity);
    }

    /** A second of frames, drawn as the screen draws them, so that animations such as the drawer's run their course. */
    private static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // 60 frames of 16 ms advance the clock by 960 ms, and each frame is drawn because drawing
        // is what steps some animations.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(new Canvas(bitmap));
        }
    }

    private static void save(View root, String file) {
        // Writes file.png with the drawn window and file.txt with the view tree. The folder must
        // already exist, and a write failure fails the run as an IllegalStateException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        StringBuilder views = new StringBuilder();
        describe(root, "", views);
        try (OutputStream out = new FileOutputStream(file + ".png"); java.io.Writer text = new java.io.FileWriter(file + ".txt")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            text.write(views.toString());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void describe(View view, String indent, StringBuilder out) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Each line gives the class, the app id's name if any, the visibility when not visible,
        // the window position and size in px, and a TextView's text.
        out.append(indent).append(view.getClass().getSimpleName()).append(named(view) ? " " + label(view) : "")
                .append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " gone" : " invisible")
                .append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append(']').append(view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "").append('\n');
        // Children of gone groups are left out, while invisible groups still have their children
        // described.
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
        }
    }
}
