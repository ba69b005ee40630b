package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.talnotec.loseweight.kickboxing.utils.NutritionRepository;
import com.talnotec.loseweight.kickboxing.utils.UserRepository;

/**
 * History and report screens' view model: the workout history (repository) and the weight
 * records (uiState.liveData).
 */
public class HealthViewModel extends AndroidViewModel {
    public final NutritionRepository repository;
    public final UserRepository uiState;

    /**
     * Both repositories get the Application rather than an activity, so this view model holds no
     * activity across rotations.
     */
    public HealthViewModel(@NonNull Application application) {
        super(application);
        repository = new NutritionRepository(application);
        uiState = new UserRepository(application);
    }
}
