/*
 * Gives the week goal screen a view model that builds one NutritionRepository from the application
 * and keeps it for the model's lifetime.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.talnotec.loseweight.kickboxing.utils.NutritionRepository;

/**
 * Week goal's view model: the workout history.
 */
public class HistoryViewModel extends AndroidViewModel {
    public final NutritionRepository repository;

    public HistoryViewModel(@NonNull Application application) {
        super(application);
        // The repository is built once per view model, so it outlives rotation of the screen.
        repository = new NutritionRepository(application);
    }
}
