package one.shot.metro.dragview;

import android.view.View;

/**
 * Interface for listening to the DragController dispatch events for a particular DragSource.
 */
public interface DragListener {

	void onDragStarted(View dragView);

	/**
	 * Same parameters as DragSource.onDropCompleted, plus the dragged view.
	 */
	void onDropCompleted(View target, View dragView, boolean success);
}
