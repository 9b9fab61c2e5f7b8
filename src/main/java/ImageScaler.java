import javax.microedition.lcdui.Image;

public final class ImageScaler {

    /**
     * Builds nearest-neighbour index tables with an error accumulator. For height 2 and newHeight
     * 4, yMax is 4 and yd becomes 0,0,1,1, so each source row is used twice.
     */
    public static Image scale(Image src, int newWidth, int newHeight) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] rawInput = new int[width * height];
        src.getRGB(rawInput, 0, width, 0, 0, width, height);

        // For each destination y, which source y do we read each line from.
        int[] yd = new int[newHeight];
        // For each destination x, which source x do we read each row from.
        int[] xd = new int[newWidth];

        int yS = 0;                   // Y source
        int yC = 0;                   // Y destination index.
        int ySrcErr = 0;
        int yDstErr = 0;
        // Both axes step against the larger dimension, so the loop covers both shrinking and
        // enlarging.
        int yMax = height > newHeight ? height : newHeight;

        for (int yE = 0; yE <= yMax; yE++) { // Each y.
            yd[yC] = yS;
            ySrcErr += height;
            yDstErr += newHeight;
            if (ySrcErr > yMax) {
                ySrcErr -= yMax;
                yS++;
            }
            if (yDstErr > yMax) {
                yDstErr -= yMax; // Next dst line.
                yC++;
            }
        }

        int xS = 0;                   // X source index.
        int xC = 0;                   // X destination index.
        int xSrcErr = 0;
        int xDstErr = 0;
        int xMax = width > newWidth ? width : newWidth;

        for (int xE = 0; xE <= xMax; xE++) { // Each x.
            xd[xC] = xS;
            xSrcErr += width;
            xDstErr += newWidth;
            if (xSrcErr > xMax) {
                xSrcErr -= xMax;
                xS++;
            }
            if (xDstErr > xMax) {
                xDstErr -= xMax; // Next dst column.
                xC++;
            }
        }

        int[] rawOutput = new int[newWidth * newHeight];

        int ixSrcPtr = 0;
        int ixDstPtr = 0;

        // Iterate through y source.
        int lastY = -1;
        int ySrcPtr = 0;
        int yDstPtr = 0;
        for (int y_d = 0; y_d < newHeight; y_d++) {
            // Consecutive output rows that map to the same source row are copied from the previous
            // output row instead of being sampled again.
            if (lastY != yd[y_d]) { // y repeated lines.
                int xDstPtr = 0; // Dst is zero based.
                // Start of the source scan line.
                ySrcPtr = yd[y_d] * width;
                // Iterate over x
                for (int x_d = 0; x_d < newWidth; x_d++) {
                    ixSrcPtr = ySrcPtr + xd[x_d];
                    ixDstPtr = yDstPtr + xDstPtr;
                    rawOutput[ixDstPtr] = rawInput[ixSrcPtr]; // Set pixel.
                    xDstPtr++; // Advance dst
                }
            } else {
                // Y repeated. Copy dest.
                System.arraycopy(rawOutput, yDstPtr - newWidth, rawOutput, yDstPtr, newWidth);
            }
            lastY = yd[y_d];
            // yDstPtr must advance on both branches; the row copy reads the row just above it.
            yDstPtr = newWidth + yDstPtr; // Very important to get next y dest line.
        }

        // Alpha is kept, so transparent pixels stay transparent.
        return Image.createRGBImage(rawOutput, newWidth, newHeight, true);
    }
}
