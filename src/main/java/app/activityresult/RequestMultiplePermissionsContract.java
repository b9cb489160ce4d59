/*
 * Contract for asking several runtime permissions at once. createIntent puts the String array
 * under the REQUEST_PERMISSIONS action. getSynchronousResult answers without launching when the
 * array is empty or every permission is already granted. parseResult pairs the returned permission
 * names with their grant codes by position. Inputs arrive as Object and are cast to String[], so
 * any other input type fails with ClassCastException.
 */
package app.activityresult;

import android.content.Intent;

import androidx.activity.k_2;

import app.launcher.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.q_2;

import app.compat.ContextCompat;

import app.result.CertificateResource;

import app.design.kotlinintrinsics.Intrinsics;

public final class RequestMultiplePermissionsContract extends ActivityResultContract {
  @Override
  public Intent createIntent(k_2 context, Object obj) {
    String[] input = (String[]) obj;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(input, "input");
    Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
    return putExtra;
  }

  @Override
  public CollectionItemInfoCompat getSynchronousResult(k_2 context, Object obj) {
    String[] input = (String[]) obj;
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(input, "input");
    // An empty request is answered at once with q_2.a, the same value parseResult falls back to.
    if (!(input.length == 0)) {
      boolean granted = true;
      for (String permission : input) {
        // 0 is PackageManager.PERMISSION_GRANTED; the first permission not yet granted ends the
        // scan.
        if (!(ContextCompat.checkSelfPermission(context, permission) == 0)) {
          granted = false;
          break;
        }
      }
      if (granted) {
        // Capacity comes from CoroutineLauncher.mapCapacity and is floored at 16, so even a
        // two-permission request gets a 16-slot map.
        int capacity = CoroutineLauncher.mapCapacity(input.length);
        if (capacity < 16) {
          capacity = 16;
        }

        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // Every permission maps to TRUE in input order; a name given twice ends up as a single
        // key.
        for (String str : input) {
          linkedHashMap.put(str, Boolean.TRUE);
        }

        return new CollectionItemInfoCompat(linkedHashMap);
      }

      // Null when at least one permission is still missing means there is no synchronous answer.
      return null;
    }

    return new CollectionItemInfoCompat(q_2.a);
  }

  @Override
  public Object parseResult(int resultCode, Intent intent) {
    Map permissionToGrantedMap = q_2.a;
    // -1 is Activity.RESULT_OK; a cancelled result, a null intent or a missing extra leaves q_2.a
    // as the answer.
    if (resultCode == -1 && intent != null) {
      String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
      int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
      if (grantResults != null && permissions != null) {
        ArrayList results = new ArrayList(grantResults.length);
        for (int result : grantResults) {
          // A grant code becomes TRUE only when it equals PERMISSION_GRANTED (0), so codes [0, -1]
          // give [TRUE, FALSE].
          results.add(Boolean.valueOf(result == 0));
        }

        ArrayList listPermissions = kotlin.collections.j_2.n0(permissions);
        Iterator permissionIterator = listPermissions.iterator();
        Iterator resultIterator = results.iterator();
        ArrayList arrayList = new ArrayList(Math.min(
            kotlin.collections.k_2.Z(listPermissions),
            kotlin.collections.k_2.Z(results)));

        // Pairs by position and stops at the shorter list: 3 permissions with 2 results give 2
        // pairs, and the third permission is dropped.
        while (permissionIterator.hasNext() && resultIterator.hasNext()) {
          Object permission = permissionIterator.next();
          Object granted = resultIterator.next();
          arrayList.add(new CertificateResource(permission, granted));
        }

        permissionToGrantedMap = kotlin.collections.j_2.t0(arrayList);
      }
    }

    return permissionToGrantedMap;
  }
}
