/*
 * Lists the image files in a DrawingImages1 folder on external storage as a grid of thumbnails. A
 * tap opens ViewHgImage with the tapped position and the whole path array. A long press stores the
 * position in selectedPosition and opens a context menu whose Share and Delete items act on that
 * entry. drawingFiles and drawingPaths are kept in step, and the adapter reads drawingPaths, so
 * any change to the list must rebuild both and hand the new array to the adapter. On each creation
 * the ShareImages1 folder is also made and emptied.
 */
package com.torvivan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivan.attrs.AttrIds;
import com.torvivan.kannadakidsapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Demo extends AppCompatActivity {
    Bitmap bitmap;
    GridView gridView;
    int selectedPosition;
    Demo.ImageAdapter adapter;
    File folder;
    private File[] drawingFiles;
    private String[] drawingPaths;
    private File[] shareFiles;
    private String[] sharePaths;

    /**
     * Deletes each direct child of a directory; File.delete refuses a non-empty subdirectory, so
     * only files and empty subdirectories go. A path that is not a directory is left alone.
     */
    public static void deleteChildren(File dirPath) {
        if (dirPath.isDirectory()) {
            for (File f : dirPath.listFiles()) {
                f.delete();
            }

        }

    }

    public void deleteSelectedFile() {
        // selectedPosition is set by the long-click listener before the menu opens. It indexes
        // drawingPaths as last built.
        String filename = drawingPaths[selectedPosition];

        File file = new File(filename);

        if (file.exists()) {
            file.delete();
        } else {
            Toast.makeText(getApplicationContext(), "File is not exist", Toast.LENGTH_SHORT).show();
        }
        // The deleted drawing leaves both arrays, and the grid, share and viewer with them.
        List<File> kept = new ArrayList<>(Arrays.asList(drawingFiles));
        // Example: with files [a, b, c] and selectedPosition 1, kept becomes [a, c] and
        // drawingPaths holds their two absolute paths; this removal happens even when the file was
        // already gone.
        kept.remove(selectedPosition);
        drawingFiles = kept.toArray(new File[0]);
        drawingPaths = new String[drawingFiles.length];
        for (int i = 0; i < drawingFiles.length; i++) {
            drawingPaths[i] = drawingFiles[i].getAbsolutePath();
        }
        adapter.paths = drawingPaths;
        // invalidateViews makes the grid rebind every cell, so getCount and getView now read the
        // shortened array.
        gridView.invalidateViews();

        Log.e("Filename", String.valueOf(file));

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Items are matched by title text, so the titles in the inflated context menu must read
        // exactly Share and Delete.
        if (item.getTitle().equals("Share")) {

            Intent shareIntent = new Intent();
            for (int i = 0; i < drawingFiles.length; i++) {
                // Rewrites each path from its file; onCreate and deleteSelectedFile build both
                // arrays together, so this leaves drawingPaths with the same entries.
                drawingPaths[i] = drawingFiles[i].getAbsolutePath();

            }

            File file = null;


            file = new File(drawingPaths[selectedPosition]);
            Uri uri = Uri.fromFile(file);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.kidsapp");
            // The receiving app gets the image as EXTRA_STREAM along with a fixed text as
            // EXTRA_TEXT.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(shareIntent);

            return true;
        } else if (item.getTitle().equals("Delete")) {
            deleteSelectedFile();
            return true;
        }
                // Any other item is left to the default handling.
                return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layoutdemo);



        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


        //upper heading.

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The title is HTML so the font tag can colour it; Html.fromHtml turns it into styled text
        // for the action bar.
        String strTitle = "<font color='#250054'>\u0cb8\u0cc7\u0cb5\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0ca6 \u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0c97\u0cb3\u0cc1</font>";

        getSupportActionBar().setTitle(Html.fromHtml(strTitle));


        try {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                        .show();
            } else {
                folder = new File(Environment.getExternalStorageDirectory() + File.separator + "DrawingImages1");
                folder.mkdirs();

            }
        } catch (Exception e) {
           e.printStackTrace();
        }



        try {
            // If the storage check failed, folder is still null and this throws; the catch then
            // leaves drawingPaths null, which the adapter shows as an empty grid.
            if (folder.isDirectory()) {
                drawingFiles = folder.listFiles();
                drawingPaths = new String[drawingFiles.length];

                for (int i = 0; i < drawingFiles.length; i++) {
                    drawingPaths[i] = drawingFiles[i].getAbsolutePath();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //******************* Share



        try {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                        .show();
            } else {
                // folder is reassigned here, so from this point it names ShareImages1, not the
                // drawings folder.
                folder = new File(Environment.getExternalStorageDirectory() + File.separator + "ShareImages1");
                folder.mkdirs();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        try {
            // The file list is taken before deleteChildren empties the folder, so shareFiles and
            // sharePaths name the files as they were at this moment.
            if (folder.isDirectory()) {
                shareFiles = folder.listFiles();
                sharePaths = new String[shareFiles.length];

                for (int i = 0; i < shareFiles.length; i++) {
                    sharePaths[i] = shareFiles[i].getAbsolutePath();
                }


                if (folder.exists()) {
                    deleteChildren(folder);
                } else {
                    Toast.makeText(getApplication(), "file is not exist", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        gridView = (GridView) findViewById(R.id.gv2);


        // The adapter starts with the current drawingPaths array; deleteSelectedFile later
        // replaces it directly.
        adapter = new ImageAdapter(this, drawingPaths);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it=new Intent(Demo.this,ViewHgImage.class);
                it.putExtra("pos",position);
                // The listener reads the field at click time, so after a delete the viewer gets
                // the shortened array and the position matches it.
                it.putExtra("filepath",drawingPaths);
                startActivity(it);
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
                Demo.this.selectedPosition = index;

                // The grid is registered on each long press and the menu opened at once;
                // onCreateContextMenu fills it, and onContextItemSelected reads the
                // selectedPosition set just above.
                registerForContextMenu(gridView);
                openContextMenu(gridView);

                // Returning true marks the long press handled, so it is not also taken as a tap.
                return true;
            }
        });
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context_menu, menu);
        menu.setHeaderTitle("Select Actions");

    }

    @Override
    public void onDestroy() {

        Log.d("Sdcard Activity ", "Destroy SDcard Activity");

        super.onDestroy();
    }

    /**
     * Holds the cell's ImageView; getView makes a fresh one per call and does not store it on the
     * view.
     */
    private class ViewHolder{
        protected ImageView imageView;
    }
    public class ImageAdapter extends BaseAdapter {
        Activity activity;
        private String[] paths;

        public ImageAdapter(Activity a, String[] paths) {
            activity = a;
            this.paths = paths;
        }

        public int getCount() {
            // A null array, left by a failed folder listing, counts as no items.
            if (paths == null || paths.length <= 0) {
                return 0;
            } else
                return paths.length;
        }

        public Object getItem(int position) {
            // The item is just its position, boxed as an Integer; getView looks the path up by
            // index.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder vHolder=new ViewHolder();
            if (convertView == null) {

                vHolder.imageView = new ImageView(activity);
                vHolder.imageView.setLayoutParams( new GridView.LayoutParams(200,200));
                vHolder.imageView.setScaleType( ImageView.ScaleType.FIT_XY);
                vHolder.imageView.setPadding( 10,1,1,5);
                // The background is the resource id of the first attribute in AttrIds.ATTRS as
                // resolved from the activity's theme, or 0 when the theme does not set it.
                vHolder.imageView.setBackgroundResource(activity.obtainStyledAttributes(AttrIds.ATTRS).getResourceId(0, 0));
            } else
                vHolder.imageView = (ImageView) convertView;

            // Each bind decodes the whole file at full size; decodeFile returns null for a file it
            // cannot read, and setImageBitmap(null) then leaves the cell blank. The result also
            // lands in the activity's bitmap field.
            bitmap = BitmapFactory.decodeFile(paths[position]);
            vHolder.imageView.setImageBitmap(bitmap);

            return vHolder.imageView;
        }
    }
}
