/*
 * Builds one typed CustomAttribute from an XML element's styled attributes and stores it under a
 * name in the caller's map. parse gets the name from index 0, with its first letter upper-cased,
 * or from index 10, where it is kept as written and flagged as a method. It gets the value and a
 * numeric type code from whichever value index appears. setValue then unboxes that value into the
 * field that matches the type.
 */
package app.attr;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.util.HashMap;

public final class CustomAttribute {
    public boolean booleanValue;
    public float floatValue;
    public int intValue;
    public boolean isMethod = false;
    public int referenceValue;
    public String stringValue;
    /**
     * Codes as parse assigns them: 1 integer, 2 float, 3 and 4 getColor results, 5 string, 6
     * boolean, 7 dimension, 8 resource id or plain int.
     */
    public int type;
    
    /**
     * Only the type is copied, and isMethod is always false. The value must be boxed as that type
     * expects, or the cast in setValue throws ClassCastException.
     */
    public CustomAttribute(final CustomAttribute customAttribute, final Object value) {
        this.isMethod = false;
        this.type = customAttribute.type;
        this.setValue(value);
    }
    
    public CustomAttribute() {
    }
    
    /**
     * Each matching index overwrites the earlier name or value and type, so the attribute read
     * last wins. Nothing is stored unless both name and value are non-null. A key already in the
     * map is replaced.
     */
    public static void parse(final Context context, final XmlResourceParser xmlResourceParser, final HashMap<String, CustomAttribute> hashMap) {
        String capitalize = null;
        boolean isMethod = false;
        int i = 0;
        Object o = null;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), ExerciseSet.customAttrs);
        for (int indexCount = obtainStyledAttributes.getIndexCount(), j = 0; j < indexCount; ++j) {
            final int index = obtainStyledAttributes.getIndex(j);
            if (index == 0) {
                capitalize = obtainStyledAttributes.getString(index);
                if (capitalize != null && capitalize.length() > 0) {
                    // For example, "alpha" becomes the key "Alpha".
                    capitalize = Character.toUpperCase(capitalize.charAt(0)) + capitalize.substring(1);
                }
            }
            else if (index == 10) {
                // Unlike index 0, this name is not capitalized.
                capitalize = obtainStyledAttributes.getString(index);
                isMethod = true;
            }
            else if (index == 1) {
                o = obtainStyledAttributes.getBoolean(index, false);
                i = 6;
            }
            else if (index == 3) {
                o = obtainStyledAttributes.getColor(index, 0);
                i = 3;
            }
            else if (index == 2) {
                o = obtainStyledAttributes.getColor(index, 0);
                i = 4;
            }
            else if (index == 7) {
                i = 7;
                // getDimension already gives pixels, so the value is stored as read, like index 4.
                o = obtainStyledAttributes.getDimension(index, 0.0f);
            }
            else if (index == 4) {
                i = 7;
                o = obtainStyledAttributes.getDimension(index, 0.0f);
            }
            else if (index == 5) {
                i = 2;
                o = obtainStyledAttributes.getFloat(index, Float.NaN);
            }
            else if (index == 6) {
                i = 1;
                o = obtainStyledAttributes.getInteger(index, -1);
            }
            else if (index == 9) {
                // getString may give null, which blocks the entry below unless a later value index
                // sets o.
                o = obtainStyledAttributes.getString(index);
                i = 5;
            }
            else {
                if (index != 8) {
                    continue;
                }
                // falls back to a plain int when no resource id is given
                int n = obtainStyledAttributes.getResourceId(index, -1);
                if (n == -1) {
                    n = obtainStyledAttributes.getInt(index, -1);
                }
                // If both reads fail, -1 is what gets stored.
                i = 8;
                o = n;
            }
        }
        if (capitalize != null && o != null) {
            final CustomAttribute customAttribute = new CustomAttribute();
            customAttribute.type = i;
            customAttribute.isMethod = isMethod;
            customAttribute.setValue(o);
            hashMap.put(capitalize, customAttribute);
        }
        // The array is recycled after its last read and must not be read again.
        obtainStyledAttributes.recycle();
    }
    
    public final void setValue(final Object o) {
        // The case labels are matched against z.e_2.d of the type, not against type itself. A
        // result with no case leaves every field unchanged.
        switch (z.e_2.d(this.type)) {
            case 0:
            case 7: {
                // Casts unbox the object, so a null or wrongly boxed value throws here.
                this.intValue = (int)o;
                break;
            }
            case 5: {
                this.booleanValue = (boolean)o;
                break;
            }
            case 4: {
                this.stringValue = (String)o;
                break;
            }
            case 2:
            case 3: {
                this.referenceValue = (int)o;
                break;
            }
            case 1:
            case 6: {
                this.floatValue = (float)o;
                break;
            }
        }
    }
}
