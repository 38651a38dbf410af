/*
 * Robolectric checks of two building blocks: StickLevelView placing a value that was set before
 * layout, and ConsumerObserver calling its completion handler.
 */
package music.pro.volume.booster.equalizer.fx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import com.music.equalizer.core.views.StickLevelView
import io.reactivex.rxjava3.core.Observable
import observer.ConsumerObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Pieces the screens rest on: a band stick given its level before layout, and the Rx observer. */
@RunWith(RobolectricTestRunner::class)
class ViewsAndObserverTest {

    @Test
    fun stickSetBeforeLayoutIsPlacedByItsLaidOutHeight() {
        val stick = StickLevelView(RuntimeEnvironment.getApplication(), null)
        val laidOut = StickLevelView(RuntimeEnvironment.getApplication(), null)
        stick.setValue(5)
        for (view in listOf(stick, laidOut)) {
            view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
            view.layout(0, 0, 100, 600)
        }
        // laidOut gets the same value only after layout, which gives the reference position.
        laidOut.setValue(5)
        for (view in listOf(stick, laidOut)) view.draw(Canvas(Bitmap.createBitmap(100, 600, Bitmap.Config.ARGB_8888)))
        // Equal positions show that the early value was placed using the 600 px height, not the
        // zero height the view has before layout.
        assertEquals(laidOut.cursorY, stick.cursorY)
    }

    @Test
    fun observerRunsTheCompletionAction() {
        val events = mutableListOf<String>()
        // just emits "a" and then completes, so the first and third handlers run in that order and
        // the error handler never runs.
        Observable.just("a").subscribe(ConsumerObserver({ events += it }, { events += "error" }, { events += "done" }, { }))
        assertEquals(listOf("a", "done"), events)
    }
}
