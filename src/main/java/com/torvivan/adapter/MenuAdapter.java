package com.torvivan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvivan.Directions;
import com.torvivan.MyPaint;
import com.torvivan.SubTaskActivity;
import com.torvivan.ads.show.InterstitialAds;
import com.torvivan.kannadakidsapp.R;

import java.util.List;

/**
 * The menu grid: one cell per lesson entry, showing its icon and title. Entry n (1-based) opens
 * SubTaskActivity at position n, except entry 17 (paint on a blank canvas) and entry 19
 * (directions). The remote config's game portal cards are not part of this app, so every entry
 * is a lesson of item type 0.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    private final List<MenuEntry> entries;

    public MenuAdapter(FirebaseRemoteConfig remoteConfig, List<MenuEntry> entries) {
        this.entries = entries;
    }

    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lesson_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuEntry entry = entries.get(position);
        holder.icon.setImageResource(entry.iconId);
        holder.title.setText(entry.title);
    }

    static Intent lessonIntent(Context context, int entry) {
        if (entry == 17) {
            // MyPaint reads its extras bundle; any "activity" but 2 starts a blank canvas.
            return new Intent(context, MyPaint.class).putExtra("activity", 1);
        }
        if (entry == 19) {
            return new Intent(context, Directions.class);
        }
        return new Intent(context, SubTaskActivity.class).putExtra("position", entry);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View cell) {
            super(cell);
            icon = cell.findViewById(R.id.lesson_menu_icon);
            title = cell.findViewById(R.id.lesson_menu_title);
            cell.setOnClickListener(v -> {
                Runnable open = () -> v.getContext().startActivity(lessonIntent(v.getContext(), getAdapterPosition() + 1));
                // A ready interstitial is shown first, and the entry opens once it closes.
                if (InterstitialAds.hasInterstitialReady()) InterstitialAds.showInterstitialThen(open);
                else open.run();
            });
        }
    }
}
