package unnamed;

import java.util.List;

/**
 * Turns stored search filters into the forms the houses API takes.
 */
public class ParamConverter {

    /**
     * The ids as an int array, in order. No list gives an empty array, which the query leaves out.
     */
    public static int[] toIdArray(List<Long> ids) {
        if (ids == null) {
            return new int[0];
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i).intValue();
        }
        return result;
    }
}
