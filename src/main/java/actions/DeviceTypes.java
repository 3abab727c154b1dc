/*
 * A runtime-retained annotation type that also carries two fixed lists of integer device type
 * codes. Callers reach them through the shared `types` constant and its two getters. Codes 2002,
 * 2011 and 2022 appear in both lists.
 */
package actions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import kotlin.collections.CollectionsKt;

@Retention(RetentionPolicy.RUNTIME)
public @interface DeviceTypes {
    /**
     * Interface fields are implicitly static and final, so every reader shares the one TypeLists
     * instance.
     */
    public static final TypeLists types = TypeLists.INSTANCE;


   public static final class TypeLists {
       public final List<Integer> getTYPE_AP_CONN() {
          return apConnTypes;
       }
       public final List<Integer> getTYPE_SLEEP_CONN() {
          return sleepConnTypes;
       }

       private static final List<Integer> apConnTypes = CollectionsKt.listOf(new Integer[]{Integer.valueOf(2013), Integer.valueOf(2002), Integer.valueOf(2003), Integer.valueOf(2005), Integer.valueOf(2011), Integer.valueOf(2022)});
       private static final List<Integer> sleepConnTypes = CollectionsKt.listOf(new Integer[]{Integer.valueOf(2002), Integer.valueOf(2001), Integer.valueOf(2021), Integer.valueOf(2011), Integer.valueOf(2022), Integer.valueOf(2008)});

       /**
        * This is the sole instance, because the private constructor blocks any other.
        */
       static final TypeLists INSTANCE = new TypeLists();

      private TypeLists() {
      }
   }
}
