package dialog;

/** A preview row that can be dragged; its background is reset when the drag ends. */
public interface DragViewHolder {
}
