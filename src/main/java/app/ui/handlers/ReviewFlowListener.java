package app.ui.handlers;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Launches the review flow once Play hands out a ReviewInfo; when the flow is over, is_review is
 * set so that finished pages stop asking.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {

    public final MainActivity activity;
    public final ReviewManager manager;

    public ReviewFlowListener(MainActivity mainActivity, ReviewManager reviewManager) {
        activity = mainActivity;
        manager = reviewManager;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // A failed request leaves is_review unset, so the next finished page asks again.
        if (task.isSuccessful()) {
            // is_review is set when the flow ends, whether or not the user left a review, since
            // Play does not say which.
            manager.launchReviewFlow(activity, task.getResult())
                    .addOnCompleteListener(flow -> Prefs.putBoolean("is_review", true));
        }
    }
}
