package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room shared statement of the DAOs; kind: 20 deletes every HistoryItem, 21 deletes the meal of a
 * date and rep, 22 sets a food's favorite flag, 23 overwrites the nutrient totals of one day.
 */
public final class StatementTask extends SharedSQLiteStatement {
    public final int kind;

    public StatementTask(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // This class binds nothing. Callers bind the ? values in the order written. For kind 23,
        // nine totals come first and the date goes at index 10. Potassium, iron and saturated fat
        // stay as they are.
        switch (kind) {
            case 20:
                // Takes no parameters and removes every row.
                return "DELETE FROM HistoryItem";
            case 21:
                return "DELETE FROM Meal WHERE date = ? AND rep = ?";
            case 22:
                return "UPDATE Food SET isFavorite = ? WHERE id = ?";
            default:
                return "UPDATE DayMeal SET day_energy = ?, day_protein = ?, day_carbon = ?, day_fat = ?, day_fiber = ?, day_sodium = ?, day_vitamin_a = ?, day_vitamin_c = ?, day_calcium = ? WHERE date = ?";
        }
    }
}
