package com.evderia.thinkdirtyapp.model.view.WordCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.functions.Func3;

import timber.log.Timber;

/**
 * Holds one word-cloud circle: its centre (x, y) and radius, plus a stored distance value.
 */
public class WordCloud {
    private int x;
    private int y;
    private int radius;
    private int hyp;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getHyp() {
        return hyp;
    }

    public void setHyp(int hyp) {
        this.hyp = hyp;
    }

    /**
     * Returns the other side of a right triangle with hypotenuse hyp and side a, with a random
     * sign. This puts the point (a, b) on a circle of radius hyp around the origin.
     */
    private static int computeB(int hyp, int a) {
        // If |a| is greater than hyp, the square root is NaN, and the int cast turns it into 0.
        double b = Math.sqrt((Math.pow(hyp, 2) - Math.pow(a, 2)));

        Timber.d("CenterPoint a:%s b:%s hyp:%s", a, b, hyp);

        if (randomizeInt(1, 0) == 0) {
            return (int) b;
        } else {
            return -(int) b;
        }
    }

    /**
     * Returns a value from lower to upper, both included. Note that the upper bound comes first.
     * For example, (1, 0) yields 0 or 1.
     */
    private static int randomizeInt(int upper, int lower) {
        Random random = new Random();
        return random.nextInt(upper - lower + 1) + lower;
    }

    /**
     * Straight-line distance between two circle centres, truncated to int.
     */
    private static int getHyp(WordCloud a, WordCloud b) {
        return (int) Math.sqrt(Math.pow((b.getX() - a.getX()), 2) + Math.pow((b.getY() - a.getY()), 2));
    }

    /**
     * Takes the diameters, screen width and screen height, and lays out one circle per diameter.
     * The first circle is the centre. Every later circle sits on a random ring around it and is
     * shifted until it overlaps none of the circles already placed.
     */
    public static Func3<List<Integer>, Integer, Integer, List<WordCloud>> getWordCloudList = (radiusList, screenWidth, screenHeight) -> {
        List<WordCloud> wordCloudList = new ArrayList<>();

        int screenLengthSmaller;
        if (screenWidth <= screenHeight) {
            screenLengthSmaller = screenWidth;
        } else {
            screenLengthSmaller = screenHeight;
        }

        // Half the shorter screen side. For a 1080x1920 screen this is 540. It is the farthest
        // ring distance and the limit of the horizontal sweep.
        int centerPointLen = (screenLengthSmaller / 2);

        // GENERATE POINTS
        for (int i = 0; i < radiusList.size(); i++) {
            WordCloud wordCloud = new WordCloud();

            // The list holds diameters, so halving gives the radius.
            wordCloud.setRadius(radiusList.get(i) / 2);

            // ADD CENTER POINT
            if (i == 0) {
                // The first entry is always centred on the screen, and every later circle is
                // placed relative to it.
                wordCloud.setX((screenWidth / 2));
                wordCloud.setY((screenHeight / 2));
                wordCloudList.add(wordCloud);
            } else {
                wordCloud.setRadius(radiusList.get(i) / 2);

                // The ring distance is at least the centre radius plus this radius, so the new
                // circle clears the centre. It is at most centerPointLen minus half this radius,
                // or exactly the minimum when that limit is smaller than the minimum.
                int hyp = randomizeInt(Math.max(centerPointLen - (wordCloud.getRadius() / 2), wordCloudList.get(0).getRadius() + wordCloud.getRadius()), wordCloudList.get(0).getRadius() + wordCloud.getRadius());
                int a;
                // A random start direction spreads the circles to both sides of the centre.
                boolean startNegative = randomizeInt(1, 0) == 1;

                if (startNegative) {
                    a = -1;
                } else {
                    a = 1;
                }

                // Zero acts as "not placed yet", so the while loop runs at least once.
                int tempX = 0;
                int tempY = 0;

                for (int currWordCloudIndex = 0; currWordCloudIndex < wordCloudList.size(); currWordCloudIndex++) {
                    // Move the new cloud until it no longer overlaps, then recheck from the first cloud
                    while (tempX == 0 || tempY == 0 || getHyp(wordCloud, wordCloudList.get(currWordCloudIndex)) < wordCloud.getRadius() + wordCloudList.get(currWordCloudIndex).getRadius()) {
                        // Step a outward by one each pass. Once it leaves [-centerPointLen,
                        // centerPointLen], restart it on the opposite side at -1 or 1. After both
                        // sides have been swept, move one step out to the next ring.
                        if (a <= centerPointLen && a >= -centerPointLen) {
                            if (a > 0) {
                                a++;
                            } else {
                                a--;
                            }
                        } else if (a > 0) {
                            a = -1;
                            if (startNegative) {
                                hyp++;
                            }
                        } else {
                            a = 1;
                            if (!startNegative) {
                                hyp++;
                            }
                        }

                        int b = computeB(hyp, a);

                        // The offsets are relative to the first circle's centre, so the new point
                        // stays on the chosen ring.
                        tempX = wordCloudList.get(0).getX() + a;
                        tempY = wordCloudList.get(0).getY() + b;

                        wordCloud.setX(tempX);
                        wordCloud.setY(tempY);

                        // After a move, checking starts again from the first circle so no earlier
                        // overlap is missed.
                        currWordCloudIndex = 0;
                    }
                }
                wordCloudList.add(wordCloud);
            }
        }
        return wordCloudList;
    };
}
