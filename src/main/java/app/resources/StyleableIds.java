/*
 * Declares two kinds of public constants: small int values named ATTR_ and int arrays named
 * ATTRS_. The ints are compile-time constants, so their values are copied into each class that
 * reads them, and changing one only takes effect once those classes are recompiled. The arrays are
 * built once when this class is initialized, and every reader shares those same array objects.
 * Many ATTR_ values repeat across names; for example, ATTR_O, ATTR_b, ATTR_f and ATTR_s are all 0,
 * so a value cannot be traced back to a single name. Every ATTRS_ array lists its entries in
 * ascending numeric order. Several arrays hold some of the same values, but each is its own
 * object, so editing one leaves the others unchanged.
 */
package app.resources;

public final class StyleableIds {
  /**
   * Uppercase names without a digit suffix rise by one from ATTR_A = 8 to ATTR_M = 20. They then
   * restart at ATTR_O = 0 and run through ATTR_Z = 11, so ATTR_A and ATTR_W both equal 8 and an
   * equality test cannot tell them apart.
   */
  public static final int ATTR_A = 8;
  public static final int ATTR_A0 = 39;
  public static final int ATTR_A1 = 1;
  public static final int ATTR_A3 = 13;
  /**
   * Uppercase names ending in 4 rise by one from ATTR_A4 = 22 to ATTR_Z4 = 47, and the count
   * carries on in the lowercase names ending in 5, starting at ATTR_a5 = 48.
   */
  public static final int ATTR_A4 = 22;
  public static final int ATTR_B = 9;
  public static final int ATTR_B0 = 40;
  public static final int ATTR_B1 = 2;
  public static final int ATTR_B2 = 0;
  public static final int ATTR_B3 = 14;
  public static final int ATTR_B4 = 23;
  public static final int ATTR_C = 10;
  public static final int ATTR_C0 = 41;
  public static final int ATTR_C1 = 3;
  public static final int ATTR_C2 = 1;
  public static final int ATTR_C3 = 15;
  public static final int ATTR_C4 = 24;
  public static final int ATTR_D = 11;
  public static final int ATTR_D1 = 4;
  public static final int ATTR_D2 = 2;
  public static final int ATTR_D3 = 16;
  public static final int ATTR_D4 = 25;
  public static final int ATTR_E = 12;
  public static final int ATTR_E0 = 0;
  public static final int ATTR_E1 = 5;
  public static final int ATTR_E3 = 17;
  public static final int ATTR_E4 = 26;
  public static final int ATTR_F = 13;
  public static final int ATTR_F0 = 1;
  public static final int ATTR_F1 = 6;
  public static final int ATTR_F2 = 0;
  public static final int ATTR_F3 = 18;
  public static final int ATTR_F4 = 27;
  public static final int ATTR_G = 14;
  public static final int ATTR_G0 = 2;
  public static final int ATTR_G1 = 7;
  public static final int ATTR_G2 = 1;
  public static final int ATTR_G3 = 19;
  public static final int ATTR_G4 = 28;
  public static final int ATTR_H = 15;
  public static final int ATTR_H0 = 3;
  public static final int ATTR_H1 = 8;
  public static final int ATTR_H2 = 2;
  public static final int ATTR_H3 = 20;
  public static final int ATTR_H4 = 29;
  public static final int ATTR_I = 16;
  public static final int ATTR_I0 = 4;
  public static final int ATTR_I1 = 9;
  public static final int ATTR_I3 = 21;
  public static final int ATTR_I4 = 30;
  public static final int ATTR_J = 17;
  public static final int ATTR_J0 = 5;
  public static final int ATTR_J1 = 10;
  public static final int ATTR_J2 = 0;
  public static final int ATTR_J3 = 22;
  public static final int ATTR_J4 = 31;
  public static final int ATTR_K = 18;
  public static final int ATTR_K0 = 6;
  public static final int ATTR_K1 = 11;
  public static final int ATTR_K2 = 1;
  public static final int ATTR_K3 = 23;
  public static final int ATTR_K4 = 32;
  public static final int ATTR_L = 19;
  public static final int ATTR_L1 = 12;
  public static final int ATTR_L2 = 2;
  public static final int ATTR_L3 = 24;
  public static final int ATTR_L4 = 33;
  public static final int ATTR_M = 20;
  public static final int ATTR_M0 = 0;
  public static final int ATTR_M1 = 13;
  public static final int ATTR_M2 = 3;
  public static final int ATTR_M3 = 25;
  public static final int ATTR_M4 = 34;
  public static final int ATTR_N0 = 1;
  public static final int ATTR_N1 = 14;
  public static final int ATTR_N2 = 4;
  public static final int ATTR_N4 = 35;
  /**
   * From here on, the uppercase names reuse values already taken above, such as ATTR_W = 8
   * matching ATTR_A. Any switch over these constants must not list two names that hold the same
   * value.
   */
  public static final int ATTR_O = 0;
  public static final int ATTR_O1 = 15;
  public static final int ATTR_O3 = 0;
  public static final int ATTR_O4 = 36;
  public static final int ATTR_P = 1;
  public static final int ATTR_P0 = 0;
  public static final int ATTR_P1 = 16;
  public static final int ATTR_P2 = 0;
  public static final int ATTR_P3 = 1;
  public static final int ATTR_P4 = 37;
  public static final int ATTR_Q = 2;
  public static final int ATTR_Q0 = 1;
  public static final int ATTR_Q1 = 19;
  public static final int ATTR_Q3 = 2;
  public static final int ATTR_Q4 = 38;
  public static final int ATTR_R = 3;
  public static final int ATTR_R0 = 2;
  public static final int ATTR_R1 = 20;
  public static final int ATTR_R2 = 0;
  public static final int ATTR_R3 = 3;
  public static final int ATTR_R4 = 39;
  public static final int ATTR_S = 4;
  public static final int ATTR_S3 = 4;
  public static final int ATTR_S4 = 40;
  public static final int ATTR_T = 5;
  public static final int ATTR_T0 = 0;
  public static final int ATTR_T1 = 0;
  public static final int ATTR_T2 = 0;
  public static final int ATTR_T3 = 5;
  public static final int ATTR_T4 = 41;
  public static final int ATTR_U = 6;
  public static final int ATTR_U0 = 1;
  public static final int ATTR_U1 = 1;
  public static final int ATTR_U2 = 1;
  public static final int ATTR_U3 = 6;
  public static final int ATTR_U4 = 42;
  public static final int ATTR_V = 7;
  public static final int ATTR_V1 = 2;
  public static final int ATTR_V2 = 2;
  public static final int ATTR_V3 = 7;
  public static final int ATTR_V4 = 43;
  public static final int ATTR_W = 8;
  public static final int ATTR_W0 = 0;
  public static final int ATTR_W2 = 3;
  public static final int ATTR_W3 = 8;
  public static final int ATTR_W4 = 44;
  public static final int ATTR_X = 9;
  public static final int ATTR_X0 = 1;
  public static final int ATTR_X1 = 1;
  public static final int ATTR_X2 = 4;
  public static final int ATTR_X3 = 9;
  public static final int ATTR_X4 = 45;
  public static final int ATTR_Y = 10;
  public static final int ATTR_Y0 = 2;
  public static final int ATTR_Y1 = 2;
  public static final int ATTR_Y2 = 5;
  public static final int ATTR_Y3 = 10;
  public static final int ATTR_Y4 = 46;
  public static final int ATTR_Z = 11;
  public static final int ATTR_Z0 = 3;
  public static final int ATTR_Z1 = 3;
  public static final int ATTR_Z2 = 6;
  public static final int ATTR_Z3 = 12;
  public static final int ATTR_Z4 = 47;
  /**
   * Lowercase names ending in 0 rise by one from ATTR_a0 = 12 to ATTR_z0 = 37, while ATTR_A0,
   * ATTR_B0 and ATTR_C0 sit above them at 39 to 41.
   */
  public static final int ATTR_a0 = 12;
  public static final int ATTR_a1 = 4;
  public static final int ATTR_a2 = 4;
  public static final int ATTR_a3 = 7;
  public static final int ATTR_a4 = 14;
  public static final int ATTR_a5 = 48;
  /**
   * Lowercase names without a suffix form three runs that each start again at 0: ATTR_b to ATTR_d
   * hold 0 to 2, ATTR_f to ATTR_q hold 0 to 11, and ATTR_s to ATTR_z hold 0 to 7.
   */
  public static final int ATTR_b = 0;
  public static final int ATTR_b0 = 13;
  public static final int ATTR_b1 = 5;
  public static final int ATTR_b2 = 6;
  public static final int ATTR_b3 = 8;
  public static final int ATTR_b5 = 49;
  public static final int ATTR_c = 1;
  public static final int ATTR_c0 = 14;
  public static final int ATTR_c1 = 6;
  public static final int ATTR_c2 = 7;
  public static final int ATTR_c3 = 9;
  public static final int ATTR_c4 = 0;
  public static final int ATTR_c5 = 50;
  public static final int ATTR_d = 2;
  public static final int ATTR_d0 = 15;
  public static final int ATTR_d1 = 7;
  public static final int ATTR_d2 = 8;
  public static final int ATTR_d5 = 51;
  public static final int ATTR_e0 = 16;
  public static final int ATTR_e1 = 8;
  public static final int ATTR_e2 = 9;
  public static final int ATTR_e3 = 0;
  public static final int ATTR_e4 = 0;
  public static final int ATTR_e5 = 52;
  public static final int ATTR_f = 0;
  public static final int ATTR_f0 = 17;
  public static final int ATTR_f1 = 9;
  public static final int ATTR_f3 = 1;
  public static final int ATTR_f4 = 1;
  public static final int ATTR_f5 = 53;
  public static final int ATTR_g = 1;
  public static final int ATTR_g0 = 18;
  public static final int ATTR_g1 = 10;
  public static final int ATTR_g2 = 0;
  public static final int ATTR_g3 = 2;
  public static final int ATTR_g4 = 2;
  public static final int ATTR_g5 = 54;
  public static final int ATTR_h = 2;
  public static final int ATTR_h0 = 19;
  public static final int ATTR_h1 = 11;
  public static final int ATTR_h2 = 1;
  public static final int ATTR_h3 = 3;
  public static final int ATTR_h4 = 3;
  public static final int ATTR_h5 = 55;
  public static final int ATTR_i = 3;
  public static final int ATTR_i0 = 20;
  public static final int ATTR_i1 = 12;
  public static final int ATTR_i2 = 2;
  public static final int ATTR_i3 = 4;
  public static final int ATTR_i4 = 4;
  public static final int ATTR_i5 = 56;
  public static final int ATTR_j = 4;
  public static final int ATTR_j0 = 21;
  public static final int ATTR_j1 = 15;
  public static final int ATTR_j2 = 3;
  public static final int ATTR_j3 = 5;
  public static final int ATTR_j4 = 5;
  public static final int ATTR_j5 = 59;
  public static final int ATTR_k = 5;
  public static final int ATTR_k0 = 22;
  public static final int ATTR_k1 = 16;
  public static final int ATTR_k2 = 4;
  public static final int ATTR_k3 = 6;
  public static final int ATTR_k4 = 6;
  public static final int ATTR_k5 = 60;
  public static final int ATTR_l = 6;
  public static final int ATTR_l0 = 23;
  public static final int ATTR_l2 = 5;
  public static final int ATTR_l3 = 7;
  public static final int ATTR_l4 = 7;
  public static final int ATTR_l5 = 61;
  public static final int ATTR_m = 7;
  public static final int ATTR_m0 = 24;
  public static final int ATTR_m1 = 0;
  public static final int ATTR_m2 = 6;
  public static final int ATTR_m4 = 8;
  public static final int ATTR_m5 = 62;
  public static final int ATTR_n = 8;
  public static final int ATTR_n0 = 25;
  public static final int ATTR_n2 = 7;
  public static final int ATTR_n3 = 0;
  public static final int ATTR_n4 = 9;
  public static final int ATTR_n5 = 63;
  public static final int ATTR_o = 9;
  public static final int ATTR_o0 = 26;
  public static final int ATTR_o1 = 0;
  public static final int ATTR_o2 = 8;
  public static final int ATTR_o3 = 1;
  public static final int ATTR_o4 = 10;
  public static final int ATTR_o5 = 64;
  public static final int ATTR_p = 10;
  public static final int ATTR_p0 = 27;
  public static final int ATTR_p1 = 1;
  public static final int ATTR_p2 = 9;
  public static final int ATTR_p3 = 2;
  public static final int ATTR_p4 = 11;
  public static final int ATTR_p5 = 65;
  public static final int ATTR_q = 11;
  public static final int ATTR_q0 = 28;
  public static final int ATTR_q3 = 3;
  public static final int ATTR_q4 = 12;
  public static final int ATTR_q5 = 66;
  public static final int ATTR_r0 = 29;
  public static final int ATTR_r1 = 0;
  public static final int ATTR_r2 = 0;
  public static final int ATTR_r3 = 4;
  public static final int ATTR_r4 = 13;
  public static final int ATTR_s = 0;
  public static final int ATTR_s0 = 30;
  public static final int ATTR_s1 = 1;
  public static final int ATTR_s2 = 1;
  public static final int ATTR_s3 = 5;
  public static final int ATTR_s4 = 14;
  /**
   * ATTR_s5, ATTR_t5 and ATTR_u5 restart at 0, 1 and 2. They do not carry on from the 48-and-up
   * values held by ATTR_a5 to ATTR_q5.
   */
  public static final int ATTR_s5 = 0;
  public static final int ATTR_t = 1;
  public static final int ATTR_t0 = 31;
  public static final int ATTR_t1 = 2;
  public static final int ATTR_t2 = 2;
  public static final int ATTR_t3 = 6;
  public static final int ATTR_t4 = 15;
  public static final int ATTR_t5 = 1;
  public static final int ATTR_u = 2;
  public static final int ATTR_u0 = 32;
  public static final int ATTR_u3 = 7;
  public static final int ATTR_u4 = 16;
  public static final int ATTR_u5 = 2;
  public static final int ATTR_v = 3;
  public static final int ATTR_v0 = 33;
  public static final int ATTR_v1 = 0;
  public static final int ATTR_v2 = 0;
  public static final int ATTR_v3 = 8;
  public static final int ATTR_v4 = 17;
  public static final int ATTR_w = 4;
  public static final int ATTR_w0 = 34;
  public static final int ATTR_w1 = 1;
  public static final int ATTR_w2 = 1;
  public static final int ATTR_w3 = 9;
  public static final int ATTR_w4 = 18;
  public static final int ATTR_x = 5;
  public static final int ATTR_x0 = 35;
  public static final int ATTR_x1 = 2;
  public static final int ATTR_x3 = 10;
  public static final int ATTR_x4 = 19;
  public static final int ATTR_y = 6;
  public static final int ATTR_y0 = 36;
  public static final int ATTR_y2 = 0;
  public static final int ATTR_y3 = 11;
  public static final int ATTR_y4 = 20;
  public static final int ATTR_z = 7;
  public static final int ATTR_z0 = 37;
  public static final int ATTR_z1 = 0;
  public static final int ATTR_z2 = 1;
  public static final int ATTR_z3 = 12;
  public static final int ATTR_z4 = 21;
  /**
   * Three entries, so valid indexes are 0 to 2, and any index outside that range throws
   * ArrayIndexOutOfBoundsException. Marking the field final fixes only the reference; the elements
   * belong to the one array object that every reader shares.
   */
  public static final int[] ATTRS_a = new int[]{ 2130969335, 2130969336, 2130969337 };
  /**
   * Twelve entries, indexes 0 to 11, running in ascending order from 2130968686 to 2130969838.
   */
  public static final int[] ATTRS_e = new int[]{ 2130968686, 2130968696, 2130968697, 2130968699, 2130968700,
      2130968701, 2130969171, 2130969172, 2130969438, 2130969499, 2130969837, 2130969838 };
  /**
   * Twenty-two entries, indexes 0 to 21: three smaller values come first, then values from
   * 2130968694 upward. 16843039 also appears in ATTRS_N, ATTRS_d3 and ATTRS_d4, and the last two
   * entries equal the pair held in ATTRS_x2.
   */
  public static final int[] ATTRS_r = new int[]{ 16843039, 16843040,
      16843840, 2130968694, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968714,
      2130968715, 2130968716, 2130969148, 2130969381, 2130969382, 2130969383, 2130969511, 2130969513, 2130969514,
      2130969517, 2130969594, 2130969597 };
  /**
   * Forty-two entries, indexes 0 to 41, with seven smaller values ahead of the larger ones. The
   * first entry, 16842804, also starts ATTRS_E2 and ATTRS_r5, and the ATTRS_x2 pair sits side by
   * side near the end.
   */
  public static final int[] ATTRS_N = new int[]{ 16842804, 16842901,
      16842904, 16842923, 16843039, 16843087,
      16843237, 2130968785, 2130968786, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795,
      2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968808, 2130968809,
      2130968810, 2130968812, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837,
      2130969033, 2130969162, 2130969187, 2130969191, 2130969571, 2130969594, 2130969597, 2130969604, 2130969746,
      2130969761 };
  /**
   * Seven entries, indexes 0 to 6. Its values 2130969587 and 2130969613 are also the last two
   * entries of ATTRS_S1, which is a separate array object.
   */
  public static final int[] ATTRS_D0 = new int[]{ 2130968784, 2130968804, 2130968805, 2130968806, 2130969587,
      2130969612, 2130969613 };
  /**
   * Two entries, so only indexes 0 and 1 are valid.
   */
  public static final int[] ATTRS_L0 = new int[]{ 2130968827, 2130968830 };
  /**
   * Three entries; the middle value, 2130969412, is also the single entry of ATTRS_O2.
   */
  public static final int[] ATTRS_O0 = new int[]{ 2130968828, 2130969412, 2130969590 };
  /**
   * Two entries; the first value, 2130968706, is also the single entry of ATTRS_l1.
   */
  public static final int[] ATTRS_S0 = new int[]{ 2130968706, 2130968707 };
  /**
   * Seventeen entries, indexes 0 to 16, with one smaller value first. That value, 16842766, also
   * starts ATTRS_d4, and the ATTRS_x2 pair appears side by side in this array.
   */
  public static final int[] ATTRS_V0 = new int[]{ 16842766, 2130968694, 2130968695, 2130968726,
      2130969019, 2130969033, 2130969064, 2130969065, 2130969162, 2130969173, 2130969440, 2130969547, 2130969571,
      2130969594, 2130969597, 2130969604, 2130969834 };
  /**
   * One entry, so index 0 is the only valid index.
   */
  public static final int[] ATTRS_l1 = new int[]{ 2130968706 };
  public static final int[] ATTRS_n1 = new int[]{ 2130969238, 2130969343 };
  /**
   * Three entries, two smaller values followed by one larger value.
   */
  public static final int[] ATTRS_q1 = new int[]{ 16843017, 16843264, 2130969144 };
  /**
   * Three entries, indexes 0 to 2, with the smaller value first.
   */
  public static final int[] ATTRS_u1 = new int[]{ 16843296, 2130969609, 2130969610 };
  /**
   * Twenty-one entries, indexes 0 to 20, with six smaller values first. Its run from 16843191 to
   * 16843194 also opens ATTRS_f2, and it shares 2130968694, 2130968695 and 2130969019 with
   * ATTRS_V0 and ATTRS_d3.
   */
  public static final int[] ATTRS_y1 = new int[]{ 16842964, 16843191,
      16843192, 16843193, 16843194, 16843237,
      2130968694, 2130968695, 2130968923, 2130969019, 2130969186,
      2130969188, 2130969189, 2130969190, 2130969192, 2130969193, 2130969571, 2130969594, 2130969597, 2130969648,
      2130969649 };
  /**
   * Three entries, indexes 0 to 2.
   */
  public static final int[] ATTRS_S1 = new int[]{ 2130968783, 2130969587, 2130969613 };
  /**
   * Ten entries, indexes 0 to 9, with one smaller value first.
   */
  public static final int[] ATTRS_W1 = new int[]{ 16843277, 2130968948, 2130968949, 2130968950,
      2130968951, 2130969498, 2130969557, 2130969865, 2130969866, 2130969867 };
  /**
   * Ten entries, indexes 0 to 9; the first four match a run inside ATTRS_y1.
   */
  public static final int[] ATTRS_f2 = new int[]{ 16843191, 16843192, 16843193,
      16843194, 2130969219, 2130969231, 2130969232, 2130969239, 2130969240, 2130969244 };
  /**
   * Three entries; removing the middle value, 2130968777, leaves exactly the contents of ATTRS_u2.
   */
  public static final int[] ATTRS_q2 = new int[]{ 2130968757, 2130968777, 2130969835 };
  public static final int[] ATTRS_u2 = new int[]{ 2130968757, 2130969835 };
  /**
   * Two entries, 2130969594 and 2130969597. This pair also appears side by side, in this order, in
   * ATTRS_r, ATTRS_N, ATTRS_V0, ATTRS_y1 and ATTRS_d4.
   */
  public static final int[] ATTRS_x2 = new int[]{ 2130969594, 2130969597 };
  /**
   * Three entries; only the first differs from ATTRS_E2, since both arrays end with 16844159 and
   * 2130969342.
   */
  public static final int[] ATTRS_A2 = new int[]{ 16843958, 16844159,
      2130969342 };
  public static final int[] ATTRS_E2 = new int[]{ 16842804, 16844159,
      2130969342 };
  /**
   * Five entries, indexes 0 to 4.
   */
  public static final int[] ATTRS_I2 = new int[]{ 2130969361, 2130969363, 2130969492, 2130969657, 2130969787 };
  public static final int[] ATTRS_O2 = new int[]{ 2130969412 };
  /**
   * One entry, so index 0 is the only valid index.
   */
  public static final int[] ATTRS_Q2 = new int[]{ 2130968713 };
  /**
   * Ten entries, indexes 0 to 9, all between 2130968918 and 2130968928.
   */
  public static final int[] ATTRS_S2 = new int[]{ 2130968918, 2130968919, 2130968920, 2130968921, 2130968922,
      2130968924, 2130968925, 2130968926, 2130968927, 2130968928 };
  /**
   * Eight entries, indexes 0 to 7. It shares 16843039 with ATTRS_r, ATTRS_N and ATTRS_d4, and
   * shares 2130968694, 2130968695 and 2130969019 with ATTRS_V0 and ATTRS_y1.
   */
  public static final int[] ATTRS_d3 = new int[]{ 16843039, 2130968615, 2130968670, 2130968691,
      2130968694, 2130968695, 2130969019, 2130969436 };
  /**
   * Twenty-six entries, indexes 0 to 25, all between 2130969669 and 2130969696.
   */
  public static final int[] ATTRS_m3 = new int[]{ 2130969669, 2130969670, 2130969671, 2130969672, 2130969673,
      2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682,
      2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969692,
      2130969694, 2130969695, 2130969696 };
  /**
   * Sixteen entries, indexes 0 to 15: twelve smaller values, then four larger ones. 16842901 and
   * 16842904 also appear in ATTRS_N.
   */
  public static final int[] ATTRS_N3 = new int[]{ 16842901, 16842902,
      16842903, 16842904, 16842906, 16842907,
      16843105, 16843106, 16843107, 16843108,
      16843692, 16844165,
      2130969132, 2130969141, 2130969701, 2130969756 };
  /**
   * One entry, so index 0 is the only valid index.
   */
  public static final int[] ATTRS_b4 = new int[]{ 2130969751 };
  /**
   * Sixty-seven entries, indexes 0 to 66, making this the longest array here. Seven smaller values
   * come first, and 16842906 is shared with ATTRS_N3.
   */
  public static final int[] ATTRS_d4 = new int[]{ 16842766, 16842906,
      16843039, 16843071, 16843088, 16843095,
      16843098, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738,
      2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968929, 2130968930, 2130968931, 2130968932,
      2130968933, 2130968934, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969034,
      2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969043, 2130969157, 2130969158,
      2130969159, 2130969160, 2130969165, 2130969166, 2130969167, 2130969168, 2130969521, 2130969522, 2130969523,
      2130969524, 2130969525, 2130969534, 2130969535, 2130969536, 2130969543, 2130969544, 2130969545, 2130969594,
      2130969597, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969661, 2130969662, 2130969663 };
  /**
   * Three entries; the first value, 16842804, is also the first entry of ATTRS_N and ATTRS_E2.
   */
  public static final int[] ATTRS_r5 = new int[]{ 16842804, 2130969031, 2130969032 };
}
