package one.shot.metro.dragview;

/**
 * The controller a DragSource is handed. Nothing drags yet, so it holds no members.
 */
public class DragController {
}
