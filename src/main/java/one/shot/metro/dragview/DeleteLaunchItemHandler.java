package one.shot.metro.dragview;

/**
 * Callback interface for handling a launch item delete.
 */
public interface DeleteLaunchItemHandler {
	/**
	 * Called when the given drag source has been deleted.
	 */
	public void itemDeleted(DragSource source);
}
