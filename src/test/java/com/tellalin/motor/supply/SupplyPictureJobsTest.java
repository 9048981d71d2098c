/*
 * Checks the round trip between the release form's picture grid and the PlusImageActivity viewer.
 * A picture is picked into the grid, opened in the viewer, deleted there, and the viewer's result
 * is fed back to the form. Results are delivered by hand with receiveResult, so the form's
 * handling of request code 10 and result code 11 is checked without a real picker.
 */
package com.tellalin.motor.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.other.PlusImageActivity;
import com.tellalin.motor.ui.activity.supply.SupplyReleaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The picked-picture viewer (PlusImageActivity) as the release form opens it: delete a picture. */
public class SupplyPictureJobsTest extends SupplyTestBase {

    @Test
    public void deletingThePickedPictureInTheViewerEmptiesTheGrid() throws Exception {
        login("13800138000", "123456");
        SupplyReleaseActivity release = Robolectric.buildActivity(SupplyReleaseActivity.class, new Intent()).setup().get();
        RecyclerView grid = release.findViewById(R.id.recyclerView);
        // Media permissions are granted before the add tile is tapped, so the tap starts the
        // picker.
        shadowOf(release.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        tap(grid.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        File picture = File.createTempFile("motor", ".png");
        // Writes the first four bytes of the PNG signature, so the picked file is a small
        // non-empty picture file.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // One picture plus the add tile gives 2 grid items.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Measure and layout make the grid show the picked picture as child 0 before that child is
        // tapped.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        tap(grid.getChildAt(0));
        ShadowActivity.IntentForResult view = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(PlusImageActivity.class.getName(), view.intent.getComponent().getClassName());
        assertEquals(10, view.requestCode);
        // The viewer opens at the tapped index and receives the list of picked picture paths.
        assertEquals(0, view.intent.getIntExtra("position", -1));
        ArrayList<String> shown = view.intent.getStringArrayListExtra("img_list");
        assertTrue(String.valueOf(shown), shown.size() == 1 && shown.get(0).endsWith(picture.getName()));

        PlusImageActivity viewer = Robolectric.buildActivity(PlusImageActivity.class, view.intent).setup().get();
        assertEquals("1/1", text(viewer, R.id.title_middle_textview));
        tap(viewer.findViewById(R.id.title_right_textview));
        assertTrue(viewer.isFinishing());
        // Deleting the only picture finishes the viewer with result code 11 and an empty img_list.
        assertEquals(11, shadowOf(viewer).getResultCode());
        Intent result = shadowOf(viewer).getResultIntent();
        assertTrue(result.getStringArrayListExtra("img_list").isEmpty());

        shadowOf(release).receiveResult(view.intent, 11, result);
        // Fed back to the form, the empty list leaves only the add tile.
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
