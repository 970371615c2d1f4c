package one.shot.metro.dragview;

import android.view.View;

/**
 * An object that can initiate drag operations.
 */
public interface DragSource {
	
	/**
	 * Sets the drag controller.
	 * 
	 * @param dragger The object.
	 */
	void setDragController(DragController dragger);

	/**
	 * This is called after the drag has terminated.
	 * 
	 * @param target The container view where the item was dropped on.
	 * @param success Whether the drop was successful.
	 */
	void onDropCompleted(View target, boolean success);

	/**
	 * A drag source may allow itself to be deleted by returning true.
	 *
	 * @return True if the source can be deleted, false otherwise.
	 */
	boolean canDelete();
}
