/*
 * Lists the given OtherApps records in a RecyclerView and never changes that list. Each bound row
 * shows the record's name, has Picasso fetch its icon string into the row's image, and gets a
 * click listener that builds a view intent from the link string and starts it through the stored
 * context.
 */
package com.torvivan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.torvivan.Model.OtherApps;
import com.torvivan.kannadakidsapp.R;

import java.util.List;

/** The splash list of other apps: icon and name; a tap opens the app's link. */
public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.ViewHolder> {
    private final Context context;
    private final List<OtherApps> apps;

    /** context is the application's, so links open in a new task. */
    public OtherAppsAdapter(Context context, List<OtherApps> apps) {
        this.context = context;
        this.apps = apps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OtherApps app = apps.get(position);
        holder.name.setText(app.name);
        // The icon string is handed to Picasso as its source; the picture arrives asynchronously
        // into this row's ImageView.
        Picasso.get().load(app.icon).into(holder.icon);
        // The listener is set again on every bind, so a reused row opens the link of the app it
        // now shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.other_app_icon);
            name = itemView.findViewById(R.id.other_app_name);
        }
    }
}
