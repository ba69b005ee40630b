/*
 * Builds a shape.ShapeModel from four corner treatments, four corner sizes and four edges held in
 * Object fields. The no-argument constructor fills them with round corners, zero absolute sizes
 * and ActivityTask(0) edges, while the int constructor leaves every field null. build copies the
 * fields into a new ShapeModel(0).
 */
package app.ui3;

public final class ReportBinding {
    /**
     * Corner fields must hold com.bumptech.glide.d_2 values, size fields shape.CornerSize values
     * and edge fields shape.ActivityTask values, or build fails with ClassCastException.
     */
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public ReportBinding() {
        topLeftCorner = new shape.RoundCornerTreatment();
        topRightCorner = new shape.RoundCornerTreatment();
        bottomRightCorner = new shape.RoundCornerTreatment();
        bottomLeftCorner = new shape.RoundCornerTreatment();
        topLeftCornerSize = new shape.AbsoluteCornerSize(0f);
        topRightCornerSize = new shape.AbsoluteCornerSize(0f);
        bottomRightCornerSize = new shape.AbsoluteCornerSize(0f);
        bottomLeftCornerSize = new shape.AbsoluteCornerSize(0f);
        topEdge = new shape.ActivityTask(0);
        rightEdge = new shape.ActivityTask(0);
        bottomEdge = new shape.ActivityTask(0);
        leftEdge = new shape.ActivityTask(0);
    }

    public static void checkCornerTreatment(com.bumptech.glide.d_2 cornerTreatment) {
        if (cornerTreatment instanceof shape.RoundCornerTreatment) {
            ((shape.RoundCornerTreatment) cornerTreatment).getClass();
        } else if (cornerTreatment instanceof shape.CutCornerTreatment) {
            ((shape.CutCornerTreatment) cornerTreatment).getClass();
        }
    }

    /**
     * Each call makes a new ShapeModel that receives references to the field objects rather than
     * copies, so a later change to one of those objects shows in every model built from it.
     */
    public final shape.ShapeModel build() {
        shape.ShapeModel shapeModel = new shape.ShapeModel(0);
        shapeModel.topLeftCorner = (com.bumptech.glide.d_2) topLeftCorner;
        shapeModel.topRightCorner = (com.bumptech.glide.d_2) topRightCorner;
        shapeModel.bottomRightCorner = (com.bumptech.glide.d_2) bottomRightCorner;
        shapeModel.bottomLeftCorner = (com.bumptech.glide.d_2) bottomLeftCorner;
        shapeModel.topLeftCornerSize = (shape.CornerSize) topLeftCornerSize;
        shapeModel.topRightCornerSize = (shape.CornerSize) topRightCornerSize;
        shapeModel.bottomRightCornerSize = (shape.CornerSize) bottomRightCornerSize;
        shapeModel.bottomLeftCornerSize = (shape.CornerSize) bottomLeftCornerSize;
        shapeModel.topEdge = (shape.ActivityTask) topEdge;
        shapeModel.rightEdge = (shape.ActivityTask) rightEdge;
        shapeModel.bottomEdge = (shape.ActivityTask) bottomEdge;
        shapeModel.leftEdge = (shape.ActivityTask) leftEdge;
        return shapeModel;
    }

    /**
     * All fields stay null, and build passes those nulls into the model, since casting null never
     * fails.
     */
    public ReportBinding(int i) {}
}
