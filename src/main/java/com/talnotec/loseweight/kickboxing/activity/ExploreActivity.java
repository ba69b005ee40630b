/*
 * Lists the two explore groups as title rows, using an inline adapter over a fixed array. Tapping
 * a row opens ExploreDetailActivity with that group's number. The binding is built only to fill
 * the view field.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TitleViewHolder;

import com.talnotec.loseweight.kickboxing.R;

/**
 * The explore groups, the home's two sections (catalogue category types 1 and 2); a group opens
 * ExploreDetailActivity with its workouts under the "TYPE" extra. No first-commit line starts it.
 */
public class ExploreActivity extends AppCompatActivity {
    public RecyclerView mExploreRc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        // mExploreRc is not assigned anywhere else in this class, so this line must run before the
        // list is set up.
        new ExploreActivity_ViewBinding(this, getWindow().getDecorView());
        // The array order fixes the TYPE: the first string is group 1 and the second is group 2.
        String[] groups = {getString(R.string.free_exercises), getString(R.string.exercises_for_weight_loss)};
        mExploreRc.setLayoutManager(new LinearLayoutManager(this));
        mExploreRc.setAdapter(new RecyclerView.Adapter<TitleViewHolder>() {
            @Override
            public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false));
            }

            @Override
            public void onBindViewHolder(TitleViewHolder holder, int position) {
                holder.titleView.setText(groups[position]);
                // The position is read at tap time, not bind time, and 1 is added, so row 0 sends
                // TYPE 1 and row 1 sends TYPE 2. If the holder is no longer bound, the position is
                // NO_POSITION (-1) and the extra becomes 0.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(ExploreActivity.this, ExploreDetailActivity.class)
                        .putExtra("TYPE", holder.getAdapterPosition() + 1)));
            }

            @Override
            public int getItemCount() {
                // The row count follows the array, so the list grows or shrinks with the strings
                // above.
                return groups.length;
            }
        });
    }
}
